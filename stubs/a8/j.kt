// Stand-in for Gson's object constructor under its other shortened name.
package a8

typealias j = F7.m<Any>
