/*
 * Stand-in for the app's backend server: every endpoint of APIsRequest.java (same methods, paths,
 * keys and JSON shapes) plus the chat-history WebSocket, on loopback, kept in memory.
 * Built on OkHttp's MockWebServer with a Dispatcher that does the work.
 *
 * Public API:
 *   BackendServer()                        three seeded listeners (l1 active + calls, l2 busy, l3 inactive)
 *   start(port: Int = 0): String           serves http://127.0.0.1:<port>/ (0 = a free port); returns baseUrl
 *   stop()                                 closes the socket; the data stays
 *   baseUrl: String                        "http://127.0.0.1:<port>/" ("" before start)
 *   appVersion: Int, isServerDown: Boolean what `getappconfig` answers (11 and false)
 *   otpSentTo(phone): String?              the last 4-digit code `sendotp` "sent" to phone (the SMS)
 *   markOrderPaid(orderId): Boolean        the only way an order becomes paid; false if unknown
 *   listenerSays(listenerId, userId, text) a listener's reply into the user's active chat; the
 *                                          WebSockets push it (the chat's, then the history's new
 *                                          list); false if no such active chat
 *   addUser(phone, name, email = ""): String  an account made directly (no OTP); returns its id
 *   blockUser(id)                          blocks that account (getuserbyid then says isBlocked)
 *   user(id), listener(id): Map<String, Any?>?  snapshots as JSON maps
 *                                          (whole numbers are Long)
 *   events: List<String>                   each handled request, "<path> key=value ..." in order
 *   openHistorySockets(userId): Int        the user's chat-history sockets open now
 *   BackendServer.current                  the last started server (for the other stand-ins)
 *   main(args)                             starts it alone on port args[0] (default 8080):
 *   mvn -q exec:java -Dexec.mainClass=backend.BackendServer -Dexec.args=8080
 *
 * A chat costs PER_MESSAGE_COST a user message, taken from the wallet (down to 0) when the chat is
 * disconnected and listed as a debit transaction; a paid order, on its first check, is a credit.
 * Each user's chat list starts with the "trustthread" row (the system chat with its welcome message).
 * Profile images: any GET <base>profiles/<file name> answers a 1x1 PNG.
 * WebSocket: ws://127.0.0.1:<port>/getrealtimechathistoryforuser?userId=<id> sends the user's chat
 * list (the `getpastlisteners` array) on connect and after each change to it.
 * ws://127.0.0.1:<port>/getrealtimemessages?userId=<id>&listenerId=<id> (one chat, while its screen
 * is open) sends each new message of that chat (the `getmessages` element), and the chat's row (the
 * `getpastlisteners` element) on connect, if the chat exists, and after each change to it.
 */
package backend

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

class BackendServer {
    private class User(val id: String, var phone: String, var name: String, val email: String, var gender: String,
                       val profile: String, val referCode: String, val friendReferCode: String) {
        val accountCreated = System.currentTimeMillis()
        var isBlocked = false
        var wallet = 0
        var isChatActive = false
        var activeListenerId = ""
        var chatId = ""
        var lastChatAnalyticsId = ""
        var isFirstRechargeDone = "false"
        val isUserOnline = true
    }

    private class Listener(val id: String, val name: String, val gender: String, val age: String, val dob: String,
                           val aboutMe: String, val languagesKnows: List<String>, var activeStatus: String,
                           val callSupports: Boolean, var rating: Double, var ratedBy: Int) {
        val email = "$id@listeners.test"
        val password = ""
        val profileImage = "$id.png"
        val isBlocked = false
        val accountCreated = System.currentTimeMillis()
        val activeChatIds = mutableListOf<String>()
        val maxChatsLimit = 3
        var timeSpend = 0
        val wallet = 0.0
        var chatCompleted = 0
        var activeCallWithUser = ""
        var isCallActive = false
    }

    /** One row of a user's chat list (GetChatHistoryModel); its id is the chat id. */
    private class Chat(val id: String, val userId: String, val listenerId: String, val listenerName: String,
                       val listenerProfile: String, val userName: String, val userProfile: String) {
        var commonLastMessage = ""
        var commonLastMessageTime = 0L
        var listenerLastMessage = ""
        var listenerLastMessageTime = 0L
        var listenerOnlineStatus = "Online"
        var listenerUnreadMessagesCount = 0
        var userLastMessage = ""
        var userLastMessageTime = 0L
        var userOnlineStatus = "Online"
        var isChatDisconnected = false
        var chatDisconnectedBy = ""
        var isListenerActive = ""
        var chatDisconnectedReason = ""
        var userUnreadMessagesCount = 0
    }

    /** One chat session (DataXXX). */
    private class Analytics(val id: String, val chatId: String, val userId: String, val listenerId: String) {
        val chatStartedTime = System.currentTimeMillis()
        var chatEndedBy = ""
        var chatEndedTime = 0L
        var isChatEnded = false
        var isListenerReplied = false
        var isPaymentReleased = false
        var lastUserMessageTime = 0L
        val perMessageCost = PER_MESSAGE_COST
        var totalUserMessages = 0
    }

    private class Message(val id: String, val userId: String, val otherUserId: String, val messages: String,
                          val chatBetween: List<String>, val messageFrom: String) {
        val messageType = "text"
        val timeStamp = System.currentTimeMillis()
    }

    private class Transaction(val id: String, val userId: String, val transactionId: String, val isAmountCredit: Boolean,
                              val totalAmountDeduct: Int, val statusMessage: String, val chatId: String = "",
                              val chatWithListener: String = "", val chatStartedTime: Long = 0, val chatEndedTime: Long = 0,
                              val totalMessagesSent: Int = 0, val perMessageCharges: Int = 0) {
        val transactionCreatedAt = System.currentTimeMillis()
    }

    private class Order(val userId: String, val amount: Int) { var paid = false; var credited = false }

    private val gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private val random = SecureRandom()
    private var seq = 0
    private val users = LinkedHashMap<String, User>()
    private val listeners = LinkedHashMap<String, Listener>()
    private val otps = HashMap<String, String>()
    private val favourites = HashMap<String, LinkedHashSet<String>>()
    private val chats = LinkedHashMap<String, Chat>()            // key "userId|listenerId"
    private val analytics = HashMap<String, Analytics>()
    private val messages = ArrayList<Message>()
    private val transactions = ArrayList<Transaction>()
    private val orders = HashMap<String, Order>()
    private val sockets = HashMap<String, MutableList<WebSocket>>()
    private val chatSockets = HashMap<String, MutableList<WebSocket>>()   // key "userId|listenerId"
    private val log = ArrayList<String>()
    private var server: MockWebServer? = null

    @Volatile var baseUrl = ""; private set
    @Volatile var appVersion = 11
    @Volatile var isServerDown = false

    init {
        listOf(Listener("l1", "Aisha", "Female", "27", "1997-03-14", "I listen without judging.", listOf("English", "Hindi"), "active", true, 4.6, 12),
            Listener("l2", "Rohan", "Male", "31", "1993-08-02", "Here for the hard days.", listOf("English", "Marathi"), "busy", true, 4.2, 8),
            Listener("l3", "Meera", "Female", "24", "2000-11-21", "Talk to me about anything.", listOf("Hindi", "Tamil"), "inactive", false, 0.0, 0)
        ).forEach { it.timeSpend = 120; listeners[it.id] = it }
    }

    fun start(port: Int = 0): String {
        val s = MockWebServer()
        s.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        })
        // A port given explicitly binds with SO_REUSEADDR (so do its connections): the server can
        // then be stopped and started again on the same port while old connections close.
        s.start(InetAddress.getByName("127.0.0.1"), if (port != 0) port else ServerSocket(0).use { it.localPort })
        server = s
        baseUrl = "http://127.0.0.1:${s.port}/"
        current = this
        return baseUrl
    }

    fun stop() {
        synchronized(this) {
            (sockets.values.flatten() + chatSockets.values.flatten()).forEach { it.close(1001, "server stopped") }
            sockets.clear(); chatSockets.clear()
        }
        server?.shutdown()
        server = null
    }

    @Synchronized fun otpSentTo(phone: String): String? = otps[phone]

    @Synchronized fun markOrderPaid(orderId: String): Boolean {
        val order = orders[orderId] ?: return false
        order.paid = true
        return true
    }

    @Synchronized fun listenerSays(listenerId: String, userId: String, text: String): Boolean {
        val user = users[userId] ?: return false
        if (!user.isChatActive || user.activeListenerId != listenerId) return false
        val chat = chats["$userId|$listenerId"]!!
        val m = Message(next("m"), listenerId, userId, text, listOf(userId, listenerId), "listener")
        messages += m
        chat.listenerLastMessage = text; chat.listenerLastMessageTime = m.timeStamp
        chat.commonLastMessage = text; chat.commonLastMessageTime = m.timeStamp
        chat.listenerUnreadMessagesCount++
        analytics[user.lastChatAnalyticsId]!!.isListenerReplied = true
        pushMessage("$userId|$listenerId", m)
        push(userId)
        return true
    }

    @Synchronized fun addUser(phone: String, name: String, email: String = ""): String = newUser(phone, name, email, "", "", "").id

    /** Blocks an account, as the service's staff would. */
    @Synchronized fun blockUser(id: String) { users.getValue(id).isBlocked = true }

    @Synchronized fun user(id: String): Map<String, Any?>? = users[id]?.let(::snapshot)


    @Synchronized fun listener(id: String): Map<String, Any?>? = listeners[id]?.let(::snapshot)

    /** The user's chat-history sockets that are open now. */
    @Synchronized fun openHistorySockets(userId: String): Int = sockets[userId]?.size ?: 0

    val events: List<String> @Synchronized get() = log.toList()

    // ---- the work ----

    private fun next(prefix: String) = "$prefix${++seq}"

    @Suppress("UNCHECKED_CAST")
    private fun snapshot(o: Any): Map<String, Any?> = gson.fromJson(gson.toJson(o), Map::class.java) as Map<String, Any?>

    private fun newUser(phone: String, name: String, email: String, gender: String, profile: String, friendCode: String): User {
        var code: String
        do code = "TT" + (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("")
        while (users.values.any { it.referCode == code })
        return User(next("u"), phone, name, email, gender, profile, code, friendCode).also { users[it.id] = it }
    }

    private fun envelope(status: Boolean, message: String, data: Any?) = mapOf("data" to data, "message" to message, "status" to status)
    private fun ok(data: Any? = "", message: String = "Success") = envelope(true, message, data)
    /** A logical failure: 200 with status false; `data` is "" for SimpleResponse endpoints, else null. */
    private fun fail(message: String, data: Any? = "") = envelope(false, message, data)

    private fun rows(userId: String): List<Chat> {
        val user = users[userId] ?: return emptyList()
        val welcome = Chat("trustthread", userId, "trustthread", "Trust Thread", "trustthread.png", user.name, user.profile).apply {
            commonLastMessage = welcomeText(user); commonLastMessageTime = user.accountCreated; isListenerActive = "active"
        }
        val own = chats.values.filter { it.userId == userId }.sortedByDescending { it.commonLastMessageTime }
        own.forEach { c -> listeners[c.listenerId]?.let { c.isListenerActive = it.activeStatus; c.listenerOnlineStatus = if (it.activeStatus == "inactive") "Offline" else "Online" } }
        return listOf(welcome) + own
    }

    private fun welcomeText(user: User) = "Welcome to Trust Thread${if (user.name.isEmpty()) "" else ", " + user.name}! Pick a listener and start talking."

    /** The row of chat [key] ("userId|listenerId") as JSON, found in [list], that user's chat list; null if no such chat. */
    private fun row(key: String, list: List<Chat> = rows(key.substringBefore('|'))) =
        list.find { it.listenerId == key.substringAfter('|') }?.let(gson::toJson)

    /** The user's chat list to their history sockets, and each open chat's row to its socket. */
    private fun push(userId: String) {
        val list = rows(userId)
        val json = gson.toJson(list)
        sockets[userId]?.forEach { it.send(json) }
        chatSockets.filterKeys { it.substringBefore('|') == userId }.forEach { (key, open) -> row(key, list)?.let { r -> open.forEach { it.send(r) } } }
    }

    private fun pushMessage(key: String, m: Message) = gson.toJson(m).let { json -> chatSockets[key]?.forEach { it.send(json) } }

    private fun endChat(user: User, by: String) {
        val a = analytics[user.lastChatAnalyticsId]!!
        val chat = chats["${user.id}|${user.activeListenerId}"]!!
        val listener = listeners[user.activeListenerId]!!
        a.isChatEnded = true; a.chatEndedBy = by; a.chatEndedTime = System.currentTimeMillis(); a.isPaymentReleased = true
        chat.isChatDisconnected = true; chat.chatDisconnectedBy = by; chat.chatDisconnectedReason = "Chat ended by $by"
        listener.activeChatIds -= user.id; listener.chatCompleted++
        listener.timeSpend += ((a.chatEndedTime - a.chatStartedTime) / 60000).toInt()
        val charge = minOf(user.wallet, a.totalUserMessages * a.perMessageCost)
        user.wallet -= charge
        transactions += Transaction(next("t"), user.id, a.id, false, charge, "Chat with ${listener.name}", chat.id,
            listener.name, a.chatStartedTime, a.chatEndedTime, a.totalUserMessages, a.perMessageCost)
        user.isChatActive = false; user.activeListenerId = ""; user.chatId = ""
    }

    private val routes: Map<String, Route> = mapOf(
        "getappconfig" to get {
            ok(mapOf("appVersion" to appVersion, "isServerDown" to isServerDown, "updateUrl" to baseUrl + "update", "userYoutubeVideo" to baseUrl + "video"))
        },
        "sendotp" to get { p ->
            val phone = p["phone"].orEmpty()
            if (phone.isBlank()) fail("Enter a phone number") else {
                otps[phone] = "%04d".format(random.nextInt(10000)); ok(message = "OTP sent")
            }
        },
        "checkuserexistornot" to get { p ->
            if (users.values.any { it.phone == p["phone"] }) ok(message = "User exists") else fail("User not found")
        },
        "loginbyphoneusingotp" to post { p ->
            val user = users.values.find { it.phone == p["phone"] }
            if (user == null || otps[p["phone"]] != p["otp"]) fail("Enter Valid OTP", null) else ok(user)
        },
        "loginuser" to post { p -> users.values.find { it.phone == p["phone"] }?.let { ok(it) } ?: fail("User not found", null) },
        "createnewaccount" to post { p ->
            val phone = p["phone"].orEmpty()
            when {
                otps[phone] == null || otps[phone] != p["otp"] -> fail("Enter Valid OTP", null)
                users.values.any { it.phone == phone } -> fail("Account already exists", null)
                else -> {
                    val code = p["refferalcode"].orEmpty().takeIf { c -> users.values.any { it.referCode == c } } ?: ""
                    ok(newUser(phone, p["name"].orEmpty(), "", p["gender"].orEmpty(), "", code), "Account created")
                }
            }
        },
        "signinwithgoogle" to post { p ->
            val email = p["email"].orEmpty()
            if (email.isBlank()) fail("Email missing", null)
            else ok(users.values.find { it.email == email } ?: newUser("", p["name"].orEmpty(), email, p["gender"].orEmpty(), p["profile"].orEmpty(), ""))
        },
        "updateprofile" to post { p ->
            val user = users[p["userId"]]
            val phone = p["phone"].orEmpty()
            when {
                user == null -> fail("User not found")
                otps[phone] == null || otps[phone] != p["otp"] -> fail("Wrong OTP")
                users.values.any { it.phone == phone && it !== user } -> fail("Phone already in use")
                else -> { user.phone = phone; user.gender = p["gender"].orEmpty(); ok(message = "Profile updated") }
            }
        },
        "getuserbyid" to get { p -> users[p["id"]]?.let { ok(it) } ?: fail("User not found", null) },
        "gettrustthreadmessages" to get { p ->
            users[p["userId"]]?.let { listOf(mapOf("id" to "welcome-${it.id}", "message" to welcomeText(it))) } ?: emptyList<Any>()
        },
        "getalllisterners" to get { listeners.values.toList() },
        "getlistenerbyid" to get { p -> listeners[p["userId"]]?.let { ok(it) } ?: fail("Listener not found", null) },
        "getfavouritelisteners" to get { p -> favourites[p["id"]].orEmpty().mapNotNull { listeners[it] } },
        "addfavourites" to post { p ->
            if (users[p["userId"]] == null || listeners[p["listenerId"]] == null) fail("Not found")
            else { favourites.getOrPut(p["userId"]!!) { LinkedHashSet() } += p["listenerId"]!!; ok(message = "Added to favourites") }
        },
        "deletefavourites" to post { p ->
            if (favourites[p["userId"]]?.remove(p["listenerId"]) == true) ok(message = "Removed from favourites") else fail("Not a favourite")
        },
        "addlistenerreviews" to post { p ->
            val l = listeners[p["listenerId"]]
            val r = p["rating"]?.toDoubleOrNull()
            if (l == null || users[p["userId"]] == null || r == null || r < 0 || r > 5) fail("Invalid review")
            else { l.rating = (l.rating * l.ratedBy + r) / (l.ratedBy + 1); l.ratedBy++; ok(message = "Review added") }
        },
        "sendlistenerreport" to post { p -> if (listeners[p["listenerId"]] == null) fail("Listener not found") else ok(message = "Report sent") },
        "createmissedcallhistory" to post { p -> if (listeners[p["listenerId"]] == null) fail("Listener not found") else ok(message = "Missed call saved") },
        "insertmessages" to post { p ->
            val user = users[p["userId"]]
            val l = listeners[p["listenerId"]]
            val text = p["message"].orEmpty()
            when {
                user == null || l == null || text.isBlank() -> fail("Invalid message")
                user.isChatActive && user.activeListenerId != l.id -> fail("You are in a chat with another listener")
                else -> {
                    val chat = chats.getOrPut("${user.id}|${l.id}") { Chat(next("c"), user.id, l.id, l.name, l.profileImage, user.name, user.profile) }
                    if (!user.isChatActive) {
                        val a = Analytics(next("a"), chat.id, user.id, l.id).also { analytics[it.id] = it }
                        user.isChatActive = true; user.activeListenerId = l.id; user.chatId = chat.id; user.lastChatAnalyticsId = a.id
                        l.activeChatIds += user.id
                        chat.isChatDisconnected = false; chat.chatDisconnectedBy = ""; chat.chatDisconnectedReason = ""
                    }
                    val m = Message(next("m"), user.id, l.id, text, listOf(user.id, l.id), p["messageFrom"] ?: "user")
                    messages += m
                    chat.userLastMessage = text; chat.userLastMessageTime = m.timeStamp
                    chat.commonLastMessage = text; chat.commonLastMessageTime = m.timeStamp
                    chat.userUnreadMessagesCount++
                    analytics[user.lastChatAnalyticsId]!!.apply { totalUserMessages++; lastUserMessageTime = m.timeStamp }
                    pushMessage("${user.id}|${l.id}", m)
                    push(user.id)
                    ok(m, "Message sent")
                }
            }
        },
        "getmessages" to get { p ->
            val pair = setOf(p["id"], p["opponentId"])
            messages.filter { it.chatBetween.toSet() == pair }.sortedBy { it.timeStamp }
        },
        "readusersidemessages" to post { p ->
            if (users[p["userId"]] == null) fail("User not found")
            else { chats.values.filter { it.userId == p["userId"] }.forEach { it.listenerUnreadMessagesCount = 0 }; push(p["userId"]!!); ok() }
        },
        "changeuseractivestatus" to post { p ->
            val chat = chats["${p["userId"]}|${p["listnerId"]}"]
            if (chat == null) fail("Chat not found") else { chat.userOnlineStatus = p["onlineStatus"].orEmpty(); push(chat.userId); ok() }
        },
        "checkactivelistener" to get { p ->
            val user = users[p["userId"]]
            when {
                user == null -> fail("User not found", null)
                user.isChatActive -> ok(listeners[user.activeListenerId], "Active chat found")
                else -> ok(null, "No active chat")
            }
        },
        "getchatanalyticsdata" to get { p ->
            val user = users[p["id"]]
            if (user == null || !user.isChatActive) fail("No Active Chat Found", null) else ok(analytics[user.lastChatAnalyticsId])
        },
        "disconnectchat" to post { p ->
            val user = users[p["userId"]]
            if (user == null || !user.isChatActive) fail("No Active Chat Found")
            else { endChat(user, p["disconnectFrom"] ?: "user"); push(user.id); ok(message = "Chat disconnected") }
        },
        "getpastlisteners" to get { p -> rows(p["userId"].orEmpty()) },
        "getreferrals" to get { p ->
            val code = users[p["id"]]?.referCode
            users.values.filter { code != null && it.friendReferCode == code }.map {
                mapOf("accountCreatedAt" to it.accountCreated, "isFirstRechargeDone" to (it.isFirstRechargeDone == "true"),
                    "name" to it.name, "phone" to it.phone, "profile" to it.profile)
            }
        },
        "sendrefferalreminder" to post { p ->
            val code = users[p["userId"]]?.referCode
            if (code != null && users.values.any { it.friendReferCode == code && it.phone == p["friendPhone"] }) ok(message = "Reminder Sent")
            else fail("Not your referral")
        },
        "createorderid" to post { p ->
            val amount = p["planType"]?.toIntOrNull()
            if (users[p["userId"]] == null || amount == null || amount <= 0) fail("Invalid order", null)
            else {
                val id = next("order_")
                orders[id] = Order(p["userId"]!!, amount)
                ok(mapOf("orderId" to id, "paymentSessionId" to "session_" + java.lang.Long.toHexString(random.nextLong())), "Order created")
            }
        },
        "checkorderstatus" to post { p ->
            val o = orders[p["orderId"]]
            val user = users[p["userId"]]
            if (o == null || user == null || o.userId != user.id || !o.paid) fail("Payment not completed")
            else {
                if (!o.credited) {
                    o.credited = true
                    user.wallet += o.amount
                    user.isFirstRechargeDone = "true"
                    transactions += Transaction(next("t"), user.id, p["orderId"]!!, true, o.amount, "Wallet recharge")
                }
                ok(message = "Payment successful")
            }
        },
        "getusertransactions" to get { p -> transactions.filter { it.userId == p["userId"] }.reversed() },
        "generateagoratoken" to get { p ->
            if (users[p["userid"]] == null) fail("User not found", null)
            else ok(mapOf("channel" to next("channel_"), "token" to java.lang.Long.toHexString(random.nextLong())))
        },
        "sendcallnotification" to post { p -> if (listeners[p["topic"]] == null) fail("Listener not found") else ok(message = "Notification sent") },
        "docall" to post { p ->
            val l = listeners[p["listenerId"]]
            when {
                l == null || users[p["userId"]] == null -> fail("Not found")
                !l.callSupports || (l.isCallActive && l.activeCallWithUser != p["userId"]) -> fail("Listener is not available for a call")
                else -> { l.isCallActive = true; l.activeCallWithUser = p["userId"]!!; ok(message = "Call started") }
            }
        },
        "endcall" to post { p -> clearCall(p["listenerId"]) },
        "clearactivecall" to post { p -> clearCall(p["listenerId"]) },
    )

    private class Route(val method: String, val run: (Map<String, String>) -> Any?)
    private fun get(run: (Map<String, String>) -> Any?) = Route("GET", run)
    private fun post(run: (Map<String, String>) -> Any?) = Route("POST", run)

    private fun clearCall(listenerId: String?): Any {
        val l = listeners[listenerId] ?: return fail("Listener not found")
        l.isCallActive = false; l.activeCallWithUser = ""
        return ok(message = "Call ended")
    }

    @Suppress("UNCHECKED_CAST")
    private fun params(request: RecordedRequest): Map<String, String> {
        val p = LinkedHashMap<String, String>()
        val url = request.requestUrl
        url.queryParameterNames().forEach { p[it] = url.queryParameter(it).orEmpty() }
        val body = request.body.readUtf8().trim()
        if (body.startsWith("{")) (gson.fromJson(body, Map::class.java) as Map<String, Any?>).forEach { (k, v) -> p[k] = v?.toString().orEmpty() }
        else if (body.isNotEmpty()) body.split('&').forEach {
            p[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        return p
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val segments = request.requestUrl.pathSegments()
        val name = segments.last()
        if (segments.size >= 2 && segments[segments.size - 2] == "profiles")
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(PNG))
        val p = params(request)
        synchronized(this) {
            if (name == "getrealtimechathistoryforuser") {
                log += "$name userId=${p["userId"]}"
                return MockResponse().withWebSocketUpgrade(Socket(sockets, p["userId"].orEmpty()) { gson.toJson(rows(it)) })
            }
            if (name == "getrealtimemessages") {
                log += "$name userId=${p["userId"]} listenerId=${p["listenerId"]}"
                return MockResponse().withWebSocketUpgrade(Socket(chatSockets, "${p["userId"]}|${p["listenerId"]}", ::row))
            }
            val route = routes[name] ?: return MockResponse().setResponseCode(404)
            if (route.method != request.method) return MockResponse().setResponseCode(405)
            log += (listOf(name) + p.map { (k, v) -> "$k=$v" }).joinToString(" ")
            // Answered after a network's worth of delay: a loopback reply can otherwise be there
            // before the app's request call has even returned (a coroutine then finds it waiting),
            // which no real network does.
            return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(route.run(p)))
                .setHeadersDelay(LATENCY_MS, TimeUnit.MILLISECONDS)
        }
    }

    /** A socket kept in [open] under [key] until it closes; [first] is what it is sent on connect (none if null). */
    private inner class Socket(val open: HashMap<String, MutableList<WebSocket>>, val key: String, val first: (String) -> String?) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(this@BackendServer) {
            open.getOrPut(key) { mutableListOf() } += webSocket
            first(key)?.let(webSocket::send)
            Unit
        }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null); forget(webSocket) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)
        private fun forget(webSocket: WebSocket) = synchronized(this@BackendServer) { open[key]?.remove(webSocket); Unit }
    }

    companion object {
        const val PER_MESSAGE_COST = 5
        private const val LATENCY_MS = 30L
        /** Kept here: a logger nothing holds may be collected, and its level with it. */
        private val mockWebServerLog = Logger.getLogger(MockWebServer::class.java.name).apply { level = Level.WARNING }
        private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")

        /** The last started server, so the other stand-ins (e.g. Cashfree's test call) can reach it. */
        @Volatile @JvmStatic var current: BackendServer? = null

        @JvmStatic fun main(args: Array<String>) {
            println("Backend stand-in at " + BackendServer().start(args.firstOrNull()?.toInt() ?: 8080))
            Thread.currentThread().join()
        }
    }
}
