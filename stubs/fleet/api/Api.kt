// Stand-in for the host editor's API: paths on a host, file system events and the OS.
package fleet.api

/** A path on a host. */
data class ProtocolPath(val path: String)

sealed interface FsEvent {
  data class Changed(val path: ProtocolPath, val directory: Boolean) : FsEvent
  data class Removed(val path: ProtocolPath) : FsEvent
  data object Rescan : FsEvent
}

fun FsEvent.Changed.isDirectory(): Boolean = directory

enum class Os { Macos, Other }
