// Stand-in for Glide's Options (R8-shortened).
package R4

class h_2
