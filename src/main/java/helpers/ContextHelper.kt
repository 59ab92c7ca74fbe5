package helpers

/** The log tag of an object: its class's name. */
object ContextHelper {
    fun getTag(owner: Any): String = owner.javaClass.simpleName
}
