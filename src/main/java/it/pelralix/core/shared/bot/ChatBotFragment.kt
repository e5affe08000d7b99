/*
 * Runs a chat assistant panel for an appliance screen. Typed or spoken input goes through query to
 * DataService on a background AsyncTask, and the response goes to the host's OnChatbotListener,
 * which decides what to show. The state property drives the whole UI: each assignment resets the
 * visibility of the toolbar, list, wave view and buttons, starts or stops speech recognition, and
 * reports the change to the host. Bot replies to spoken input pass through a queue that speechNext
 * drains one at a time, with a fresh TextToSpeech each time. The host activity must implement
 * OnChatbotListener, which onAttach enforces; shortcut data comes from a separate
 * OnShortcutListener.
 */
package it.pelralix.core.shared.bot

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.candy.common.audio.CandySpeechRecognizer
import it.candy.common.bot.DataService
import it.candy.common.bot.DataServiceAppliance
import it.candy.common.bot.Response
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.connectionmanager.CandyReachability
import it.pelralix.core.connectionmanager.CandyUserData
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.dishwasher.nautilus.adapter.SymbolAdapter
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.models.appliances.CandyWarning
import it.pelralix.core.oven.helper.KeyboardHelper
import it.pelralix.core.shared.analytics.CNYAnalytics
import it.pelralix.core.shared.analytics.CNYApplianceType
import it.pelralix.core.shared.bot.model.ChatbotErrorMessage
import it.pelralix.core.shared.bot.model.ChatbotMessage
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.ui.GridDecorator
import it.pelralix.core.shared.ui.activities.TroubleShootingActivity
import me.grantland.widget.AutofitTextView
import java.io.Serializable
import java.util.Locale
import java.util.UUID

/**
 * Request code for the record-audio permission; startListening and onRequestPermissionsResult use
 * the literal 200, which has the same value.
 */
private const val REQUEST_RECORD_AUDIO_PERMISSION = 200

class ChatBotFragment : Fragment() {

    val TAG = javaClass.simpleName

    /**
     * Every query, event and context call from this fragment goes to this one instance, and
     * sessionId() reads its id.
     */
    private val dataService = DataService()
    private val sessionId: String = UUID.randomUUID().toString()

    /**
     * Replaced on every reload; messages are added to it on the UI thread.
     */
    var mAdapter: ChatbotAdapter? = null
    lateinit var shortcutRecyclerView: RecyclerView
    var shortcutAdapter: ShortcutAdapter? = null
    private var mMessagesListView: ListView? = null
    /**
     * Created anew for each utterance in speechNext and shut down in onDone.
     */
    internal var mTextToSpeech: TextToSpeech? = null
    /**
     * True while an utterance is being spoken. speechNext returns early while it is set, which
     * keeps queued replies in order.
     */
    var speech = false
    private var mCallback: OnChatbotListener? = null
    private var mHeader: View? = null
    private var speechRecognizer: CandySpeechRecognizer? = null

    var onShortcutListener: OnShortcutListener? = null

    private var inputEditText: EditText? = null
    private var toolbar: View? = null
    private var waveView: WaveView? = null
    private var sendTypeButton: View? = null
    private var microphoneButton: View? = null
    protected var shortcutButton: View? = null
    private var shortcutsView: View? = null

    /**
     * Pending replies waiting to be spoken, in arrival order. Each entry records whether its reply
     * ends the conversation.
     */
    var queueToSpeach: ArrayList<QueueToSpeach> = ArrayList()

    /**
     * Each assignment first asks the host whether the chatbot is enabled and forces DISABLED if
     * not, so the stored state can differ from the value assigned. The host's chatbotStateChanged
     * receives the old state and the state actually applied.
     */
    var state = State.IDLE
        set(value) {
            val oldState = field
            field = value
            if (mCallback != null && !mCallback!!.chatbotIsEnabled(this)) {
                field = State.DISABLED
            }
            when (field) {
                // IDLE and MINIMIZED set up the same views. They differ only in isExpanded and in
                // where the buttons and the back key move from them.
                State.IDLE -> {
                    toolbar?.visibility = View.VISIBLE
                    mMessagesListView?.visibility = View.VISIBLE
                    waveView?.visibility = View.GONE
                    microphoneButton?.visibility = View.VISIBLE
                    stopListening()
                    shortcutsView?.visibility = View.GONE
                    inputEditText?.text?.clear()
                    KeyboardHelper.hide(activity)
                    inputEditText?.isCursorVisible = false
                    sendTypeButton?.visibility = View.GONE
                }
                State.MINIMIZED -> {
                    toolbar?.visibility = View.VISIBLE
                    mMessagesListView?.visibility = View.VISIBLE
                    waveView?.visibility = View.GONE
                    microphoneButton?.visibility = View.VISIBLE
                    stopListening()
                    shortcutsView?.visibility = View.GONE
                    inputEditText?.text?.clear()
                    KeyboardHelper.hide(activity)
                    inputEditText?.isCursorVisible = false
                    sendTypeButton?.visibility = View.GONE
                }
                State.VOICE -> {
                    toolbar?.visibility = View.VISIBLE
                    mMessagesListView?.visibility = View.GONE
                    waveView?.visibility = View.VISIBLE
                    microphoneButton?.visibility = View.VISIBLE
                    // Entering VOICE creates a new recognizer through startListening; every other
                    // branch stops listening.
                    startListening()
                    shortcutsView?.visibility = View.GONE
                    inputEditText?.text?.clear()
                    KeyboardHelper.hide(activity)
                    inputEditText?.isCursorVisible = false
                    sendTypeButton?.visibility = View.GONE
                }
                // TYPE is the only state that keeps the keyboard open and shows the send button in
                // place of the microphone.
                State.TYPE -> {
                    toolbar?.visibility = View.VISIBLE
                    mMessagesListView?.visibility = View.VISIBLE
                    speechRecognizer?.stopListening()
                    waveView?.visibility = View.GONE
                    microphoneButton?.visibility = View.GONE
                    stopListening()
                    shortcutsView?.visibility = View.GONE
                    inputEditText?.text?.clear()
                    inputEditText?.isCursorVisible = true
                    sendTypeButton?.visibility = View.VISIBLE
                }
                State.SHORTCUT -> {
                    toolbar?.visibility = View.VISIBLE
                    mMessagesListView?.visibility = View.GONE
                    speechRecognizer?.stopListening()
                    waveView?.visibility = View.GONE
                    microphoneButton?.visibility = View.VISIBLE
                    stopListening()
                    shortcutsView?.visibility = View.VISIBLE
                    inputEditText?.text?.clear()
                    KeyboardHelper.hide(activity)
                    inputEditText?.isCursorVisible = false
                    sendTypeButton?.visibility = View.GONE
                }
                // DISABLED hides the toolbar and the list but leaves shortcutsView visible, and it
                // does not touch the microphone button or the typed text.
                State.DISABLED -> {
                    toolbar?.visibility = View.GONE
                    mMessagesListView?.visibility = View.GONE
                    speechRecognizer?.stopListening()
                    waveView?.visibility = View.GONE
                    stopListening()
                    KeyboardHelper.hide(activity)
                    inputEditText?.isCursorVisible = false
                    sendTypeButton?.visibility = View.GONE
                    shortcutsView?.visibility = View.VISIBLE
                }
            }
            // Called even when the old and new states are equal, e.g. when sendTypeButtonTapped
            // runs from IDLE.
            mCallback?.chatbotStateChanged(this, oldState, field);
        }

    enum class State {
        MINIMIZED,
        IDLE,
        VOICE,
        TYPE,
        SHORTCUT,
        DISABLED
    }

    class QueueToSpeach(
        val text: String,
        val endConversation: Boolean
    )

    /**
     * Host contract, cast from the activity in onAttach. The fragment asks it for the language,
     * enabled flag, image, credentials file name and appliance type each time it needs them, and
     * passes every non-null query response to chatbotResponse.
     */
    interface OnChatbotListener {

        fun chatbotLanguage(fragment: ChatBotFragment): String?
        fun chatbotIsEnabled(fragment: ChatBotFragment): Boolean
        fun chatbotAppTitle(fragment: ChatBotFragment): String
        fun chatbotImage(fragment: ChatBotFragment): Int
        fun chatbotTitle(fragment: ChatBotFragment): String
        fun chatbotJwtCredentialsAssetsFileName(fragment: ChatBotFragment): String?

        fun chatbotApplianceType(): CNYApplianceType?

        fun chatbotStateChanged(fragment: ChatBotFragment, oldState: State, newState: State)

        fun chatbotResponse(fragment: ChatBotFragment, response: Response, fromSpeech: Boolean)
    }

    /**
     * Per-call callback for event(). Failure is reported when the request throws or returns null.
     */
    interface OnChatbotEventListener {
        fun onChatbotEventSuccess(fragment: ChatBotFragment, response: Response)
        fun onChatbotEventFailure(fragment: ChatBotFragment)
    }

    /**
     * Grid of shortcuts whose count, titles, images and selection all come from
     * onShortcutListener; with no listener the grid is empty.
     */
    inner class ShortcutAdapter(val ctx: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * These fields are overwritten by each onCreateViewHolder and read by onBindViewHolder
         * instead of the holder. Binding therefore relies on each holder being bound right after
         * it is created, and setIsRecyclable(false) keeps holders from being rebound later.
         */
        lateinit var lin: View
        lateinit var titolo: AutofitTextView
        lateinit var image: ImageView

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(ctx)
            val view = inflater.inflate(R.layout.oven_short_cut_cell, parent, false)
            lin = view.findViewById<View>(R.id.visual_tips)
            titolo = view.findViewById<AutofitTextView>(R.id.textView)
            image = view.findViewById<ImageView>(R.id.ovenImageCell)
            val viewHolder = SymbolAdapter.ViewHolder(view)
            viewHolder.setIsRecyclable(false)
            return viewHolder
        }

        override fun getItemCount(): Int {
            return onShortcutListener?.shortCutsViewNumberOfItems(this@ChatBotFragment) ?: 0
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int
        ) {
            titolo.text = onShortcutListener?.shortCutsViewTitle(this@ChatBotFragment, position)
            val imageId = onShortcutListener?.shortCutsViewImageId(this@ChatBotFragment, position)
            // The image id is force-unwrapped. With no listener, getItemCount returns 0, so this
            // line is never reached in that case.
            image.setImageResource(imageId!!)

            lin.setOnClickListener {
                onShortcutListener?.shortCutsViewDidSelect(this@ChatBotFragment, position)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.shared_fragment_chatbot, container, false)
    }


    /**
     * The views are looked up first so that reload(), which runs last, can apply the initial state
     * to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        waveView = view.findViewById(R.id.waveform)

        shortcutButton = view.findViewById(R.id.shortcut_button)
        shortcutsView = view.findViewById(R.id.shortcuts)
        microphoneButton = view.findViewById(R.id.microphone_button)
        sendTypeButton = view.findViewById(R.id.send_type_button)
        inputEditText = view.findViewById(R.id.input_edit_text)
        toolbar = view.findViewById(R.id.toolbar)


        // The header is inflated without a parent and added to the list before reload sets the
        // adapter.
        mHeader = LayoutInflater.from(activity).inflate(R.layout.chatbot_messages_header, null)
        mMessagesListView = view.findViewById(R.id.chat_bot_list)
        mMessagesListView?.addHeaderView(mHeader)

        shortcutButton?.setOnClickListener { shortcutButtonTapped() }
        microphoneButton?.setOnClickListener { microphoneButtonTapped() }
        sendTypeButton?.setOnClickListener { sendTypeButtonTapped() }
        // Both focus and click switch the panel to TYPE; inputEditTextTapped ignores repeats.
        inputEditText?.setOnFocusChangeListener { view, b -> inputEditTextTapped() }
        inputEditText?.setOnClickListener { inputEditTextTapped() }

        // Returning false lets the editor continue its default handling after the DONE action
        // sends the text.
        inputEditText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendTypeButtonTapped()
            }
            false
        }

        this.shortcutRecyclerView = view.findViewById(R.id.shortcut_recycle)
        val layoutManager = GridLayoutManager(context, 2);
        this.shortcutRecyclerView.layoutManager = layoutManager

        this.shortcutAdapter = ShortcutAdapter(requireContext())
        this.shortcutRecyclerView.adapter = this.shortcutAdapter
        // Adds the decorator only when none is present, so grid spacing is not applied twice.
        if (this.shortcutRecyclerView.itemDecorationCount == 0) {
            this.shortcutRecyclerView.addItemDecoration(GridDecorator(2))
        }

        reload()
    }

    /**
     * Fails fast with a readable message when the hosting activity does not implement
     * OnChatbotListener.
     */
    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        try {
            mCallback = activity as ChatBotFragment.OnChatbotListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$ctx must implement OnChatbotListener")
        }
    }

    /**
     * Resets the panel. It picks DISABLED or MINIMIZED, replaces the message adapter so earlier
     * messages are dropped, and localizes the input hint. It does nothing before the fragment is
     * attached.
     */
    fun reload() {

        if (activity == null) {
            return
        }

        if (mCallback != null && !mCallback!!.chatbotIsEnabled(this)) {
            state = State.DISABLED
        } else {
            state = State.MINIMIZED
        }

        mAdapter = ChatbotAdapter(requireActivity(), R.layout.bianca_chatbot_message)
        mMessagesListView?.adapter = mAdapter
        mAdapter?.notifyDataSetInvalidated()

        val editText = view?.findViewById<View>(R.id.input_edit_text) as? TextView
        editText?.hint = R.string.CNY_HOME_CONTROLLER_MESSAGE_PLACEHOLDER.localized(mCallback?.chatbotLanguage(this))
    }

    /**
     * True for the states in which the panel is open, false for MINIMIZED and DISABLED.
     */
    val isExpanded: Boolean get() {
        return when (state) {
            State.IDLE ->  true
            State.VOICE ->  true
            State.TYPE ->  true
            State.SHORTCUT ->  true
            State.MINIMIZED ->  false
            State.DISABLED ->  false
        }
    }

    /**
     * Null or empty messages are ignored. The add runs on the UI thread, so recognizer and
     * background-task callbacks can call this method.
     */
    fun addUserMessage(message: String?) {

        if (message == null){
            return
        }
        
        if (message.length == 0) {
            return
        }

        activity?.runOnUiThread {
            mAdapter?.add(ChatbotMessage(message, true, mCallback?.chatbotImage(this) ?: 0))
        }
    }

    /**
     * Adds a bot bubble on the UI thread. If the input was spoken, the reply is queued for speech,
     * and if the reply ends the conversation the panel is minimized. Speech is queued before the
     * state change, so minimizing does not drop a queued utterance.
     */
    fun addBotMessage(message: String?, fromSpeech: Boolean, endConversation: Boolean) {

        if (message == null) {
            return
        }

        if (message.length == 0) {
            return
        }

        activity?.runOnUiThread {
            mAdapter?.add(ChatbotMessage(message, false, mCallback?.chatbotImage(this) ?: 0))
            if (fromSpeech) {
                this.speak(message, endConversation)
            }
            if (endConversation) {
                this.state = State.MINIMIZED
            }
        }
    }

    /**
     * Marks the warning dismissed so that showErrorAndWarnings skips it later, then adds it as an
     * error bubble.
     */
    fun addErrorMessage(error: CandyWarning) {
        error.dismissed = true
        val message = ChatbotErrorMessage(error, mCallback?.chatbotImage(this) ?: 0)
        activity?.runOnUiThread { mAdapter?.add(message) }
    }

    /**
     * This and the helpers below differ only in the string resource, which each one localizes with
     * the host's chatbot language.
     */
    fun addBotGenericErrorMessage(fromSpeech: Boolean, endConversation: Boolean) {
        addBotMessage(R.string.CNY_BOT_SPEESH_ERROR.localized(mCallback?.chatbotLanguage(this)), fromSpeech, endConversation)
    }

    fun addBotNoProgramErrorMessage(fromSpeech: Boolean, endConversation: Boolean) {
        addBotMessage(R.string.CNY_WA_BOT_NOT_FOUND_PROGRAM.localized(mCallback?.chatbotLanguage(this)), fromSpeech, endConversation)
    }

    fun addBotOfflineMessage(fromSpeech: Boolean, endConversation: Boolean) {
        addBotMessage(R.string.CNY_NOTIF_ACTIVE_REMOTE_CONTROL.localized(mCallback?.chatbotLanguage(this)), fromSpeech, endConversation)
    }

    fun addBotProgramAlreadtScheduledMessage(fromSpeech: Boolean, endConversation: Boolean) {
        addBotMessage(R.string.CNY_WA_BOT_PROGRAM_ALREADY_SCHEDULED.localized(mCallback?.chatbotLanguage(this)), fromSpeech, endConversation)
    }

    fun addBotNoRunningCycleMessage(fromSpeech: Boolean, endConversation: Boolean) {
        addBotMessage(R.string.CNY_BOT_NO_RUNNING_CYCLE.localized(mCallback?.chatbotLanguage(this)), fromSpeech, endConversation)
    }

    fun addBotCommandExecutedMessage(fromSpeech: Boolean, endConversation: Boolean) {
        addBotMessage(R.string.CNY_BOT_COMMAND_EXECUTED.localized(mCallback?.chatbotLanguage(this)), fromSpeech, endConversation)
    }

    /**
     * Toggles between SHORTCUT and MINIMIZED. From any other open state it opens shortcuts, and in
     * DISABLED it does nothing.
     */
    fun shortcutButtonTapped() {
        when (state) {
            State.IDLE -> state = State.SHORTCUT
            State.VOICE -> state = State.SHORTCUT
            State.TYPE -> state = State.SHORTCUT
            State.MINIMIZED -> state = State.SHORTCUT
            State.SHORTCUT -> state = State.MINIMIZED
            else -> {}
        }
    }

    /**
     * The microphone toggles between VOICE and IDLE. From TYPE, MINIMIZED or SHORTCUT it starts
     * VOICE, and in DISABLED taps are ignored.
     */
    fun microphoneButtonTapped() {
        when (state) {
            State.IDLE -> state = State.VOICE
            State.VOICE -> state = State.IDLE
            State.TYPE -> state = State.VOICE
            State.MINIMIZED -> state = State.VOICE
            State.SHORTCUT -> state = State.VOICE
            else -> {}
        }
    }

    /**
     * The text is read before the state change because every open state moves to IDLE, which
     * clears the field. For example, "hello" typed in TYPE is captured, the field is cleared, and
     * then "hello" is shown and queried with confidence 1.
     */
    fun sendTypeButtonTapped() {
        val text = inputEditText?.text.toString()
        when (state) {
            State.IDLE -> state = State.IDLE
            State.VOICE -> state = State.IDLE
            State.TYPE -> state = State.IDLE
            State.MINIMIZED -> state = State.IDLE
            State.SHORTCUT ->  state = State.IDLE
            else -> {}
        }
        if (text.length != 0) {
            addUserMessage(text)
            query(arrayListOf(text), floatArrayOf(1f), false)
        }
    }

    /**
     * Identity comparison is enough for enum constants. Repeated focus or clicks while in TYPE
     * skip the setter, so the text is not cleared again.
     */
    fun inputEditTextTapped() {

        if (state !== State.TYPE) {
            state = State.TYPE
        }
    }

    /**
     * Returns true when the host should handle back itself (MINIMIZED or DISABLED). Otherwise it
     * moves the panel down one level and consumes the press.
     */
    fun onBackPressed(): Boolean {
        return when (state) {
            State.IDLE -> {
                state = State.MINIMIZED
                false
            }
            State.VOICE -> {
                state = State.IDLE
                false
            }
            State.TYPE -> {
                state = State.IDLE
                false
            }
            State.MINIMIZED -> {
                true
            }
            State.SHORTCUT -> {
                state = State.MINIMIZED
                false
            }
            State.DISABLED -> {
                true
            }
        }
    }

    /**
     * Normalizes the host's language through Locale, defaulting to "en"; for example, "IT" becomes
     * "it".
     */
    fun getLanguage(): String {
        return Locale(mCallback?.chatbotLanguage(this) ?: "en").language
    }

    interface OnShortcutListener {
        fun shortCutsViewNumberOfItems(fragment: ChatBotFragment): Int
        fun shortCutsViewDidSelect(fragment: ChatBotFragment, index: Int)
        fun shortCutsViewTitle(fragment: ChatBotFragment, index: Int): String
        fun shortCutsViewImageId(fragment: ChatBotFragment, index: Int): Int
    }

    /**
     * Returns quietly when the messages or confidence levels are null. Only the message list is
     * sent to DataService.
     */
    fun query(messages: ArrayList<String>?, confidencelevel: FloatArray?, fromSpeech: Boolean) {

        if (messages == null) {
            return
        }

        if (confidencelevel == null) {
            return
        }
        // The input is logged before the connectivity check, so offline attempts are counted too.
        // The appliance type falls back to blank when the host gives none.
        CNYAnalytics.logInputBot(fromSpeech, mCallback?.chatbotApplianceType() ?: CNYApplianceType.blank)
        val isConnected =
            CandyReachability.getInstance(context).isConnectionAvailable
        // When offline, the error reply ends the conversation and no request is made.
        if (!isConnected) {
            addBotMessage(R.string.CNY_BOT_ERROR_REQUEST_CONNECTION.localized(mCallback?.chatbotLanguage(this)), fromSpeech, true)
            return
        }

        val task = object : AsyncTask<String, Void, Response?>() {

            // Runs off the UI thread. Any exception becomes null, which onPostExecute turns into
            // the generic error, and a null credentials file name falls back to an empty string.
            override fun doInBackground(vararg params: String?): Response? {
                return try {
                    val credentialsFilename = mCallback?.chatbotJwtCredentialsAssetsFileName(this@ChatBotFragment) ?: ""
                    dataService.query(credentialsFilename, getLanguage(), messages)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            // Runs on the UI thread. A successful response is not shown here; the host's
            // chatbotResponse decides what to add.
            override fun onPostExecute(response: Response?) {
                if (response == null) {
                    addBotMessage(R.string.CNY_BOT_SPEESH_ERROR.localized(mCallback?.chatbotLanguage(this@ChatBotFragment)), fromSpeech, true)
                    addBotMessage(R.string.CNY_BOT_SPEESH_ERROR.localized(mCallback?.chatbotLanguage(this@ChatBotFragment)), fromSpeech, true)
                } else {
                    mCallback?.chatbotResponse(this@ChatBotFragment, response, fromSpeech)
                }
            }
        }
        task.execute("")
    }

    /**
     * Sends a named event with optional parameters in the background and reports to the given
     * listener instead of the host. Unlike query, it makes no connectivity check and logs no
     * analytics.
     */
    fun event(name: String, parameters: HashMap<String, Serializable>? = null, listener: ChatBotFragment.OnChatbotEventListener?) {
        val task = object : AsyncTask<Void, Void, Response?>() {

            override fun doInBackground(vararg params: Void?): Response? {
                return try {
                    val credentialsFilename = mCallback?.chatbotJwtCredentialsAssetsFileName(this@ChatBotFragment) ?: ""
                    dataService.event(credentialsFilename, getLanguage(), name, parameters)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            override fun onPostExecute(response: Response?) {
                if (response == null) {
                    listener?.onChatbotEventFailure(this@ChatBotFragment)
                } else {
                    listener?.onChatbotEventSuccess(this@ChatBotFragment, response)
                }
            }
        }
        task.execute()
    }

    /**
     * Clears earlier messages and shows the welcome event's fulfillment text as an unspoken reply
     * that ends the conversation, which moves the panel to MINIMIZED. Failures are ignored.
     */
    fun welcomeEvent() {
        event("welcome", null, object : ChatBotFragment.OnChatbotEventListener{
            override fun onChatbotEventSuccess(fragment: ChatBotFragment, response: Response) {
                mAdapter?.clear()
                fragment.addBotMessage(response.queryResult.fulfillmentText, false, true)
                mAdapter?.notifyDataSetChanged()
            }

            override fun onChatbotEventFailure(fragment: ChatBotFragment) {

            }
        })
    }

    fun addContext(name: String, key: String, value: Serializable) {
        dataService.addContext(name, key, value)
    }

    companion object {
        /**
         * Opens the troubleshooting screen with the warning under the CandyWarningExtra key; the
         * cast requires CandyWarning to be Serializable.
         */
        fun openTroubleShooting(applicationContext: Context, error: CandyWarning) {
            val intent = Intent(applicationContext, TroubleShootingActivity::class.java)
            intent.putExtra("CandyWarningExtra", error as Serializable)
            applicationContext.startActivity(intent)
        }
    }

    @kotlinx.serialization.Serializable
    data class JWTModel(val project_id: String)



    /**
     * Queues the text and tries to speak at once. If an utterance is already playing, speechNext
     * returns and the queue is drained from onDone.
     */
    private fun speak(text: String?, endConversation: Boolean) {
        if (text == null) {
            return
        }
        queueToSpeach.add(QueueToSpeach(text, endConversation))
       this.speechNext()
    }

    /**
     * Takes the head of the queue and speaks it with a new TextToSpeech engine. The speech flag is
     * set before the engine's asynchronous init, so a second call made meanwhile returns early.
     * For example, with two replies queued quickly, the first is spoken and the second waits until
     * the first one's onDone calls back in.
     */
    internal fun speechNext() {
        if (queueToSpeach.size == 0) {
            return
        }
        if (speech) {
            return
        }
        val speach = queueToSpeach[0]
        queueToSpeach.remove(speach)
        speech = true
        mTextToSpeech = TextToSpeech(activity) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // The language is read from the host when each utterance starts, so a change in
                // the host applies to the next utterance.
                mTextToSpeech?.setLanguage(Locale.forLanguageTag(mCallback?.chatbotLanguage(this) ?: "en"))
                val speechId = "" + this@ChatBotFragment.hashCode()
                // Each engine speaks a single utterance with QUEUE_FLUSH. Order across replies
                // comes from queueToSpeach, and the utterance id is the fragment's hash code.
                mTextToSpeech?.speak(speach.text, TextToSpeech.QUEUE_FLUSH, null, speechId)
                mTextToSpeech!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {}

                    // After the last queued reply, the microphone reopens only if that reply did
                    // not end the conversation. The state change is posted to the UI thread
                    // because utterance callbacks can arrive on another thread.
                    override fun onDone(utteranceId: String) {
                        speech = false
                        mTextToSpeech!!.shutdown()
                        if (queueToSpeach.size == 0) {
                            if (!speach.endConversation) {
                                activity?.runOnUiThread {
                                    state = State.VOICE
                                }
                            }
                        } else {
                           speechNext()
                        }
                    }

                    // On error, the failed item has already left the queue and the next item is
                    // tried.
                    override fun onError(utteranceId: String) {
                        speech = false
                        speechNext()
                    }
                })
            }
        }
    }

    fun stopListening() {
        speechRecognizer?.stopListening()
    }

    /**
     * Replaces any previous recognizer after detaching its listener, so callbacks from the old
     * recognizer no longer change state. Without permission, the panel falls back to IDLE and asks
     * for RECORD_AUDIO, and a grant moves it to VOICE in onRequestPermissionsResult.
     */
    fun startListening() {
        stopListening()
        speechRecognizer?.listener = null
        speechRecognizer = null
        speechRecognizer = CandySpeechRecognizer(activity!!, mCallback?.chatbotLanguage(this) ?: "en", SpeechRecognizerListener())
        if (speechRecognizer?.checkPermissions() == true) {
            speechRecognizer?.startListening()
        } else {
            state = State.IDLE
            if (activity != null) {
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 200)
            }
        }
    }

    /**
     * Canceled, finished and error callbacks all return the panel to IDLE, which stops listening.
     * Results are shown and queried as spoken input.
     */
    inner class SpeechRecognizerListener : CandySpeechRecognizer.Listener {

        override fun onListeningCanceled() {
            state = ChatBotFragment.State.IDLE
        }

        override fun onListeningStarted() {

        }

        override fun onListeningFinished() {
            state = State.IDLE
        }

        override fun onError(error: String?) {
            state = State.IDLE
        }

        /**
         * Only the first alternative is shown to the user, but the whole list and the confidence
         * levels go to query.
         */
        override fun onResult(messages: ArrayList<String>?, confidencelevel: FloatArray?) {
            if (messages == null) {
                return
            }
            if (messages.isEmpty()) {
                return
            }

            this@ChatBotFragment.addUserMessage(messages[0])
            query(messages, confidencelevel, true)
        }

        /**
         * Negative levels are shown as 1, and fractions are truncated before they reach the wave
         * view. For example, -2.5 draws as 1 and 3.7 as 3.
         */
        override fun onAudioLevel(audiolevel: Float) {
            var audiolevelTemp = audiolevel;
            if (audiolevelTemp < 0){
                audiolevelTemp = 1f
            }
            waveView?.setAmplitude(audiolevelTemp.toInt())
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted permission request delivers empty results
        if (requestCode == 200 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            state = State.VOICE
        } else {
            // Any other outcome, denial included, posts the rationale as a spoken reply that ends
            // the conversation.
            addBotMessage(R.string.PERMISSIONS_CHATBOT_SETTINGS_RATIONALE_MESSAGE.localized(mCallback?.chatbotLanguage(this)), true,true)
        }
    }

    /**
     * Each warning is handled once, through its dismissed flag. With the chatbot enabled it
     * becomes a chat bubble; otherwise it becomes a popup whose confirm button opens
     * troubleshooting. The method returns before marking the warning if the fragment has no
     * context.
     */
    fun showErrorAndWarnings(error: CandyWarning) {
        val ctx = context ?: return
        if (!error.dismissed) {
            error.dismissed = true
            if (mCallback != null && mCallback!!.chatbotIsEnabled(this@ChatBotFragment)) {
                addErrorMessage(error)
            } else {
                val description: String = CandyStringUtility.internationalize(
                    ctx, error.codeAndClaim, *arrayOf("")
                )
                CandyUIUtility.showNaivePopup(
                    ctx.getString(R.string.app_name),
                    description,
                    R.string.CNY_BOT_RESOLVE_ERRORE.localized(mCallback?.chatbotLanguage(this@ChatBotFragment)),
                    R.string.GEN_CANCEL.localized(mCallback?.chatbotLanguage(this@ChatBotFragment)),
                    ctx, {
                        openTroubleShooting(ctx, error)
                    }, {}
                )
            }
        }
    }

    /**
     * Tutorial hooks: the microphone button is the highlighted element, and the offset, arrow and
     * text come from resources.
     */
    fun getTutorialElement(): View? {
        return microphoneButton
    }

    fun getTutorialOffsetElement(): IntArray {
        return resources.getIntArray(R.array.tutorial_offset_3_chatbot)
    }

    fun getTutorialArrow(): Drawable? {
        return ContextCompat.getDrawable(
            context!!,
            R.drawable.ic_tutorial_arrow_3
        )
    }

    fun getTutorialText(): String {
        return getString(R.string.WM_RAPIDO_TUTORIAL_VOICE_ASSISTANT)
    }

    /**
     * Returns the DataService session id, which is the one used for requests.
     */
    fun sessionId(): String {
        return dataService.sessionId
    }

    /**
     * Builds the DataServiceAppliance from the user and the appliance. In demo mode the uid,
     * appliance uid and serial all take the same fixed value, while the demo flag and the
     * interface type still pass through. A null serial or interface type becomes an empty string.
     */
    fun addUserContexts(app: CandyAppliance, ctx: Context) {
        val demo: Boolean = CandyApplication.isDemo(ctx)
        val uid: String
        val u: CandyUserData = CandyDataManager.loadUserData(ctx)
        uid = if (demo) {
            "00000"
        } else {
            u.uid
        }
        val applianceUid: String
        applianceUid = if (demo) {
            "00000"
        } else {
            app.uid
        }
        val serial: String
        serial = if (demo) {
            "00000"
        } else {
            app.serialNumber ?: ""
        }
        dataService.addUserContexts(DataServiceAppliance(uid, applianceUid, demo, serial, app.interfaceType ?: ""), ctx)
    }
}
