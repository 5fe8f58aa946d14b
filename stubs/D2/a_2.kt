// Stand-in for the same capture-result check under its other shortened name.
package D2

typealias a_2 = E0.h2_2
