// Stand-in for a camera exposure state (R8-shortened): r is its ratio, or null.
package j0

import android.util.Rational

class s_2(@JvmField val r: Rational?)
