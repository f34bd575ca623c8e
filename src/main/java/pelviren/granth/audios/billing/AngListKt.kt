@file:JvmName("AngListKt")

package pelviren.granth.audios.billing

/**
 * This is the first part of p, the host name built in DisplayBaniExtensions.
 */
var dhann = "examplevendor"
