package app.api

import kotlinx.coroutines.flow.FlowCollector

class DisconnectChatFlow(private val client: ApiRepository, private val chatId: String) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {

        val request = client.getApi()

        // The second argument is always the fixed string "user", never caller-supplied.
        collector.emit(request.disconnectChat(chatId, "user"))
    }
}
