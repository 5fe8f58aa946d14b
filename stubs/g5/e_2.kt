// Stand-in for Glide's GIF transcoder (R8-shortened): a resource transcoder.
package g5

interface e_2 : f5.b_2
