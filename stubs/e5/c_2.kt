// Stand-in for Glide's GIF drawable (R8-shortened): a.a.a.d is the GIF's data.
package e5

import java.nio.ByteBuffer

class c_2(@JvmField val a: State) {
    class State(@JvmField val a: FrameLoader)
    class FrameLoader(@JvmField val a: Decoder)
    class Decoder(@JvmField val d: ByteBuffer)
}
