// Stand-in for Flutter's engine: no Dart runs here. It keeps what the app registers (platform-view
// factories, method-call handlers by channel) so that a caller playing the Dart side can reach them.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewRegistry

class FlutterEngine(val context: Context) {
    val platformViewsController = PlatformViewsController()
    val dartExecutor = DartExecutor()

    class PlatformViewsController {
        val registry = PlatformViewRegistry()
    }

    class DartExecutor {
        val binaryMessenger = BinaryMessenger()
    }
}
