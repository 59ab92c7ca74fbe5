package util

/** The tag a fragment is shown under: its class name. */
fun tagOf(any: Any): String = any.javaClass.name
