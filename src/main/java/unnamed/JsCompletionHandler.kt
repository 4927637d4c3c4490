package unnamed

import wendu.dsbridge.CompletionHandler

/** DSBridge's completion handler as the app's JavaScript objects use it: they answer the page with JSON text. */
typealias JsCompletionHandler = CompletionHandler<String>
