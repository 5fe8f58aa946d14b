// Stand-in for Stripe's JSON model (R8-shortened).
package E8

interface f_2
