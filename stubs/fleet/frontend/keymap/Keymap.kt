// Stand-in for the host editor's keymap package: keymap sources, loaders and the keymap log.
package fleet.frontend.keymap

enum class KeymapSource { USER }

/** Holds the plug-in's [action], which gives a keymap's text or null. */
class KeymapLoader(val action: suspend () -> String?)

object KeymapEntity {
  val log = Log()
}

class Log {
  fun debug(message: String) = System.err.println(message)
}
