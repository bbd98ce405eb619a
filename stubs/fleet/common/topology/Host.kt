// Stand-in for the host editor's local host: its file system, read, written and watched for real.
package fleet.common.topology

import fleet.api.FsEvent
import fleet.api.ProtocolPath
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardWatchEventKinds.*
import kotlin.concurrent.thread
import kotlinx.coroutines.channels.SendChannel

class Host {
  val fs = Fs()

  class Fs {
    val watch = Watch()

    /** The file's text, or null when there is no such file. */
    fun readText(path: ProtocolPath): String? = File(path.path).takeIf(File::isFile)?.readText()

    fun writeText(path: ProtocolPath, text: String) = File(path.path).writeText(text)
  }

  class Watch {
    /** Sends the events of one file, through a WatchService on its folder, until [send] is closed. */
    fun watch(path: ProtocolPath, send: SendChannel<FsEvent>) {
      val file = Path.of(path.path).toAbsolutePath()
      val service = file.fileSystem.newWatchService()
      file.parent.register(service, ENTRY_CREATE, ENTRY_MODIFY, ENTRY_DELETE)
      send.invokeOnClose { service.close() }
      thread(isDaemon = true) {
        runCatching {
          while (true) {
            val key = service.take()
            for (event in key.pollEvents()) when {
              event.kind() == OVERFLOW -> send.trySend(FsEvent.Rescan)
              event.context() != file.fileName -> {}
              event.kind() == ENTRY_DELETE -> send.trySend(FsEvent.Removed(path))
              else -> send.trySend(FsEvent.Changed(path, Files.isDirectory(file)))
            }
            key.reset()
          }
        }
      }
    }
  }
}
