/*
 * Lets the user create or edit a washing reminder for one appliance and program, then replaces the
 * stored reminder through NFCWasherReminderService. onCreate reads the appliance id, program name,
 * detail flag and a JSON schedule from the intent, builds a PushSchedulerRules from the stored
 * rule string or from defaults, and restores the time, frequency and day, week or month selections
 * from it. Each picker dialog writes both a label and the matching field of pushSchedulerRules,
 * while the m-prefixed fields hold the current selections as indexes or bitmasks. Confirm deletes
 * any stored reminder and, whether that succeeds or fails, schedules a new one from
 * pushSchedulerRules and buildDate. In detail mode, cancel deletes the reminder instead.
 */
package it.pelralix.core.newnfc.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.Gson
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.CandyCompactActivity
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.classes.utilities.CandyUIUtility
import it.pelralix.core.databinding.NfcReminderDetailBinding
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.newnfc.models.NFCWasherReminderService
import it.pelralix.core.shared.scheduler.PushSchedulerRules
import it.pelralix.core.shared.scheduler.ScheduledEventModelServer
import it.pelralix.core.shared.scheduler.nameAppInfo
import it.pelralix.core.shared.utils.BitMask
import it.pelralix.core.washer.axibianca.helper.DialogHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds the reminder editor state; init() and the view lookups in onCreate must run before
 * loadDay, loadWeek or loadVisibilityByFrequency, which touch lateinit views and lists.
 */
class NFCReminderDetailActivity : CandyCompactActivity() {

    /**
     * Program shown in the toolbar; when the intent gives none, it is read from the name inside
     * the schedule's app_info JSON.
     */
    var programName = ""
        private set
    private var applianceId = ""
    /**
     * True when editing a reminder passed in SCHEDULE; it relabels confirm as save, restores
     * values from the stored rules and makes cancel delete the reminder.
     */
    private var isDetail = false
    private lateinit var appliance: CandyAppliance
    private lateinit var binding: NfcReminderDetailBinding
    private lateinit var mReminderSwitch: SwitchCompat
    private lateinit var mReminderContainer: View
    private lateinit var mReminderParametersContainer: View
    private lateinit var mReminderTimeContainer: View
    private lateinit var mReminderTime: TextView
    private lateinit var mReminderFrequencyContainer: View
    private lateinit var mReminderFrequency: TextView
    private lateinit var mReminderDaysContainer: View
    private lateinit var mReminderDays: TextView
    private lateinit var mReminderSnoozeContainer: View
    private lateinit var mReminderSnooze: TextView
    private lateinit var mReminderEveryContainer: View
    private lateinit var mReminderEvery: TextView
    private lateinit var mReminderOnContainer: View
    private lateinit var mReminderOn: TextView

    /**
     * Reminder time in 24-hour form, shown as HH:mm and applied by buildDate.
     */
    private var mHour: Int = 0
    private var mMinute: Int = 0
    /**
     * Index shared by frequencyArray and cadencyValues: 0 none, 1 weekly, 2 monthly, 3 yearly.
     */
    private var mFrequency: Int = 0
    /**
     * Seven-bit weekday mask for weekly reminders; loadDay reads bit 0 as Sunday up to bit 6 as
     * Saturday.
     */
    private var mDaysBitmask: Int = 0
    /**
     * Weekday index from 0 (Sunday) to 6 (Saturday) into snoozeArray, used for reminders with no
     * repeat; buildDate turns it back into Calendar.DAY_OF_WEEK by adding 1.
     */
    private var mSnooze = 0
    /**
     * Four-bit mask of weeks in the month; loadWeek reads bit 0 as the first week up to bit 3 as
     * the last.
     */
    private var mEveryBitmask: Int = 0
    /**
     * Index into onWeeklyArray and dayValues when mFrequency is 2, otherwise into onMontlyArray
     * and monthValues.
     */
    private var mOn: Int = 0
    /**
     * Set by the edits below; read through isDirty.
     */
    private var dirty = false
    /**
     * Stored reminder parsed from the SCHEDULE extra; null when that extra is absent.
     */
    private var pushDetail: ScheduledEventModelServer? = null

    val isDirty: Boolean
        get() = dirty

    /**
     * Rules object passed to the scheduler; the dialogs, loadDay and loadWeek write into it, and
     * resetSchedule replaces it wholesale.
     */
    private lateinit var pushSchedulerRules: PushSchedulerRules

    private var mListener: Listener? = null

    /**
     * dayValues and onWeeklyArray share the order Sunday to Saturday, and monthValues and
     * onMontlyArray the order January to December, so one index selects both a label and its mask.
     */
    private lateinit var dayValues: MutableList<BitMask>
    private lateinit var snoozeValues: MutableList<Int>
    private lateinit var frequencyArray: Array<String>
    private lateinit var snoozeArray: Array<String>
    private lateinit var onWeeklyArray: Array<String>
    private lateinit var onMontlyArray: Array<String>
    /**
     * Null at index 0 stands for the no-repeat option.
     */
    private lateinit var cadencyValues: MutableList<PushSchedulerRules.Cadency?>
    private lateinit var monthValues: MutableList<BitMask>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to empty or false; an unknown appliance id closes the screen
        // before any view is inflated.
        applianceId = intent.getStringExtra("APPLIANCE_UID") ?: ""
        programName = intent.getStringExtra("PROGRAM_NAME") ?: ""
        isDetail = intent.getBooleanExtra("IS_DETAIL", false)
        // Gson returns null for a null JSON string, which leaves pushDetail null in create mode.
        pushDetail = Gson().fromJson<ScheduledEventModelServer>(
            intent.getStringExtra("SCHEDULE"),
            ScheduledEventModelServer::class.java
        )

        val appliance = CandyDataManager.getInstance()
            .getApplianceByUid(applianceId)
        if (appliance == null) {
            finish()
            return
        }
        this.appliance = appliance

        binding = NfcReminderDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)


        binding.confirm.setOnClickListener {
            scheduleNotification()
        }
        binding.back.setOnClickListener {
            finish()
        }
        // Needed only when the intent gave no name; getProgramName parses app_info as JSON with a
        // name field.
        if (programName.isBlank()) {
            programName = getProgramName(pushDetail?.app_info ?: "")
        }
        binding.toolbarTitleTextView.text = programName
        binding.cancel.setOnClickListener {
            quitAlert()
        }
        if (isDetail) {
            // The stored rule string drives the restore below; the literal is used when the stored
            // schedule has none.
            pushSchedulerRules = PushSchedulerRules(pushDetail?.scheduling_rules ?: "Y0.0.0.0.0")
            val calendar = NFCWasherReminderService.getTime(pushDetail)
            // The hour is formatted as HH (0–23) and parsed back, which gives the same value as
            // Calendar.HOUR_OF_DAY.
            mHour = SimpleDateFormat("HH").format(calendar.time).toInt()
            mMinute = calendar.get(Calendar.MINUTE)
            binding.confirm.setText(R.string.GEN_SAVE)
            // Without rules the reminder fires once on scheduled_date, and its weekday becomes the
            // snooze index: a Wednesday gives DAY_OF_WEEK 4, so mSnooze is 3. A parse failure is
            // only logged and leaves mSnooze at 0.
            if (pushDetail?.scheduling_rules == null) {
                val format = SimpleDateFormat("yyyy-MM-dd")
                try {
                    val date = format.parse(pushDetail?.scheduled_date)

                    val c = Calendar.getInstance()
                    c.time = date
                    mSnooze = c.get(Calendar.DAY_OF_WEEK) - 1
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
        } else {
            // Create mode starts from default rules.
            pushSchedulerRules = PushSchedulerRules()
        }
        mReminderSwitch =
            findViewById(R.id.active_reminder_switch)
        mReminderContainer = findViewById(R.id.reminder_container)
        mReminderParametersContainer = findViewById(R.id.reminder_parameters_container)
        mReminderTimeContainer = findViewById(R.id.reminder_time_container)
        mReminderTime = findViewById(R.id.reminder_time_value)
        mReminderFrequencyContainer = findViewById(R.id.reminder_frequency_container)
        mReminderFrequency = findViewById(R.id.reminder_frequency_value)
        mReminderDaysContainer = findViewById(R.id.reminder_day_container)
        mReminderDays = findViewById(R.id.reminder_day_value)
        mReminderSnoozeContainer = findViewById(R.id.reminder_snooze_container)
        mReminderSnooze = findViewById(R.id.reminder_snooze_value)
        mReminderEveryContainer = findViewById(R.id.reminder_every_container)
        mReminderEvery = findViewById(R.id.reminder_every_value)
        mReminderOnContainer = findViewById(R.id.reminder_on_container)
        mReminderOn = findViewById(R.id.reminder_on_value)


        mReminderTimeContainer = findViewById(R.id.reminder_time_container)

        // Toggling only shows or hides the reminder section and marks the screen dirty; it does
        // not change pushSchedulerRules.
        mReminderSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            mReminderContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
            dirty = true
        }

        // padLeftZero pads base-10 values, so 7:05 shows as 07:05.
        mReminderTime.text = padLeftZero(mHour, 2) + ":" + padLeftZero(
            mMinute,
            2
        )
        // The time dialog hands back an hour and a minute, which update both the fields and the
        // label.
        mReminderTimeContainer.setOnClickListener(View.OnClickListener {
            DialogHelper.showReminderTimeNfcDialog(this, mHour, mMinute, object : TimeReminderNfcListener() {
                override fun onClick(v: View, h: Int, m: Int) {
                    mHour = h
                    mMinute = m
                    mReminderTime.text = padLeftZero(mHour, 2) + ":" + padLeftZero(
                        mMinute,
                        2
                    )
                    dirty = true
                }
            })
        })

        // Builds the option lists and masks; it must come before the restore below, which indexes
        // cadencyValues, dayValues and monthValues.
        init()

        // A positive cadencyFrequency means a repeating rule, and the position of its cadency in
        // cadencyValues becomes the frequency index.
        if (pushSchedulerRules.cadencyFrequency > 0) {
            mFrequency = cadencyValues.indexOf(pushSchedulerRules.cadency)


            if (pushSchedulerRules.cadency === PushSchedulerRules.Cadency.Weekly) {
                // The weekday mask is restored directly and decoded into the days label.
                mDaysBitmask = java.lang.Long.valueOf(pushSchedulerRules.days.value).toInt()
                loadDay(mDaysBitmask)
            } else if (pushSchedulerRules.cadency === PushSchedulerRules.Cadency.Monthly) {
                // Monthly rules keep a weeks mask plus a single weekday. The reversed scan ends on
                // the lowest matching index, and mOn stays 0 when nothing matches.
                val weeks = pushSchedulerRules.weeks.value
                mEveryBitmask = java.lang.Long.valueOf(weeks).toInt()
                loadWeek(mEveryBitmask)
                for (i in dayValues.indices.reversed()) {
                    val day = dayValues[i]
                    if (day.value == pushSchedulerRules.days.value) {
                        mOn = i
                    }
                }
            } else if (pushSchedulerRules.cadency === PushSchedulerRules.Cadency.Yearly) {
                // Yearly rules keep a weeks mask plus a single month, restored into mOn the same
                // way as for monthly rules.
                val weeks = pushSchedulerRules.weeks.value
                mEveryBitmask = java.lang.Long.valueOf(weeks).toInt()
                loadWeek(mEveryBitmask)
                for (i in monthValues.indices.reversed()) {
                    val day = monthValues[i]
                    if (day.value == pushSchedulerRules.months.value) {
                        mOn = i
                    }
                }
            }
            // resetValue false keeps the restored values, but a weekly rule in create mode is
            // still reset to Monday inside loadVisibilityByFrequency.
            loadVisibilityByFrequency(mFrequency, false, false)
        } else {
            // With no repeating rule, mFrequency is still 0, so the weekday picker for a single
            // reminder is shown.
            loadVisibilityByFrequency(mFrequency, true, false)
        }
        mReminderFrequency.text = frequencyArray[mFrequency]
        mReminderFrequencyContainer.setOnClickListener(View.OnClickListener {
            val title = getString(R.string.WM_RAPIDO_WASHING_REMINDER_FREQUENCY)
            // Picking a frequency updates the label and, for values 1 to 3, sets the cadency with
            // cadencyFrequency 1; it then resets the dependent pickers to their defaults.
            DialogHelper.showReminderNfcDialog(this, title, frequencyArray, mFrequency, object : ReminderNfcListener() {
                override fun onClick(v: View, value: Int) {
                    mFrequency = value
                    mReminderFrequency.text = frequencyArray[mFrequency]
                    if (cadencyValues[value] !== null) {
                        if (pushSchedulerRules != null) {
                            pushSchedulerRules!!.cadency = cadencyValues[value]!!
                        }
                        if (pushSchedulerRules != null) {
                            pushSchedulerRules!!.cadencyFrequency = 1
                        }
                    }
                    loadVisibilityByFrequency(value, true, true)
                    dirty = true
                }
            })
        })

        // The days dialog returns a full weekday mask, which loadDay stores and labels.
        mReminderDaysContainer.setOnClickListener(View.OnClickListener {
            DialogHelper.showReminderDaysNfcDialog(
                this, mDaysBitmask,
                object : ReminderNfcListener() {
                    override fun onClick(v: View, value: Int) {
                        loadDay(value)
                    }
                })
        })

        mReminderSnooze.text = snoozeArray[mSnooze]
        mReminderSnoozeContainer.setOnClickListener(View.OnClickListener {
            val title = getString(R.string.GEN_SNOOZE)
            // Picks the weekday for a reminder with no repeat.
            DialogHelper.showReminderNfcDialog(this, title, snoozeArray, mSnooze, object : ReminderNfcListener() {
                override fun onClick(v: View, value: Int) {
                    mSnooze = value
                    mReminderSnooze.text = snoozeArray[mSnooze]
                    dirty = true
                }
            })
        })

        // The weeks dialog returns a four-bit mask, which loadWeek stores and labels.
        mReminderEveryContainer.setOnClickListener(View.OnClickListener {
            DialogHelper.showReminderWeeksNfcDialog(
                this, mEveryBitmask,
                object : ReminderNfcListener() {
                    override fun onClick(v: View, value: Int) {
                        loadWeek(value)
                        dirty = true
                    }
                })
        })

        // Frequency 2 (monthly) picks a weekday and any other frequency a month; mOn indexes
        // whichever array applies.
        if (mFrequency == 2) {
            mReminderOn.text = onWeeklyArray[mOn]
        } else {
            mReminderOn.text = onMontlyArray[mOn]
        }
        mReminderOnContainer.setOnClickListener(View.OnClickListener {
            val title =
                getString(if (mFrequency == 2) R.string.WM_RAPIDO_WASHING_REMINDER_DAY else R.string.WM_RAPIDO_WASHING_REMINDER_MONTH)
            val array = if (mFrequency == 2) onWeeklyArray else onMontlyArray
            // A monthly choice writes a single weekday into days; a yearly choice writes the month
            // and fixes days to Monday.
            DialogHelper.showReminderNfcDialog(this, title, array, mOn, object : ReminderNfcListener() {
                override fun onClick(v: View, value: Int) {
                    mOn = value
                    if (mFrequency == 2) {
                        mReminderOn.text = onWeeklyArray[value]
                        pushSchedulerRules.days = dayValues[mOn]
                    } else {
                        mReminderOn.text = onMontlyArray[value]
                        pushSchedulerRules.months = monthValues[mOn]
                        pushSchedulerRules.days = PushSchedulerRules.Day.Monday.toBitMask()
                    }
                    dirty = true
                }
            })
        })
    }

    /**
     * Fills the lists whose indexes the dialogs return; each label array and its mask list must
     * stay in the same order.
     */
    private fun init() {
        dayValues = ArrayList()
        dayValues.add(PushSchedulerRules.Day.Sunday.toBitMask())
        dayValues.add(PushSchedulerRules.Day.Monday.toBitMask())
        dayValues.add(PushSchedulerRules.Day.Tuesday.toBitMask())
        dayValues.add(PushSchedulerRules.Day.Wednesday.toBitMask())
        dayValues.add(PushSchedulerRules.Day.Thursday.toBitMask())
        dayValues.add(PushSchedulerRules.Day.Friday.toBitMask())
        dayValues.add(PushSchedulerRules.Day.Saturday.toBitMask())

        snoozeValues = ArrayList()
        snoozeValues.add(1)
        snoozeValues.add(2)
        snoozeValues.add(3)
        snoozeValues.add(4)
        snoozeValues.add(5)
        snoozeValues.add(6)
        snoozeValues.add(7)

        frequencyArray = arrayOf(
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_NONE),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_WEEKLY),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_MONTHLY),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_ANNUALLY)
        )
        snoozeArray = arrayOf(
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_SUN),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_MON),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_TUE),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_WED),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_THU),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_FRI),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_SAT)
        )
        cadencyValues = ArrayList()
        cadencyValues.add(null)
        cadencyValues.add(PushSchedulerRules.Cadency.Weekly)
        cadencyValues.add(PushSchedulerRules.Cadency.Monthly)
        cadencyValues.add(PushSchedulerRules.Cadency.Yearly)

        onWeeklyArray = arrayOf(
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_SUN),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_MON),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_TUE),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_WED),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_THU),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_FRI),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_SAT)
        )
        onMontlyArray = arrayOf(
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_JANUARY),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_FEBRUARY),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_MARCH),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_APRIL),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_MAY),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_JUNE),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_JULY),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_AUGUST),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_SEPTEMBER),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_OCTOBER),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_NOVEMBER),
            getString(R.string.WM_RAPIDO_WASHING_REMINDER_DECEMBER)
        )
        monthValues = ArrayList()
        monthValues.add(PushSchedulerRules.Month.January.toBitMask())
        monthValues.add(PushSchedulerRules.Month.February.toBitMask())
        monthValues.add(PushSchedulerRules.Month.March.toBitMask())
        monthValues.add(PushSchedulerRules.Month.April.toBitMask())
        monthValues.add(PushSchedulerRules.Month.May.toBitMask())
        monthValues.add(PushSchedulerRules.Month.June.toBitMask())
        monthValues.add(PushSchedulerRules.Month.July.toBitMask())
        monthValues.add(PushSchedulerRules.Month.August.toBitMask())
        monthValues.add(PushSchedulerRules.Month.September.toBitMask())
        monthValues.add(PushSchedulerRules.Month.October.toBitMask())
        monthValues.add(PushSchedulerRules.Month.November.toBitMask())
        monthValues.add(PushSchedulerRules.Month.December.toBitMask())
    }

    /**
     * Stores the mask in mDaysBitmask and pushSchedulerRules.days and labels it. Three masks get a
     * fixed label: 127 sets all seven bits, 62 sets bits 1 to 5 (Monday to Friday) and 65 sets
     * bits 0 and 6 (Sunday and Saturday). Any other value is listed day by day.
     */
    fun loadDay(value: Int) {
        mDaysBitmask = value
        pushSchedulerRules!!.days = BitMask(mDaysBitmask.toLong())
        when (value) {
            62 -> mReminderDays!!.text = getString(R.string.WM_RAPIDO_WASHING_REMINDER_INFRA)
            65 -> mReminderDays!!.text = getString(R.string.WM_RAPIDO_WASHING_REMINDER_WEEK)
            127 -> mReminderDays!!.text = getString(R.string.WM_RAPIDO_WASHING_REMINDER_EVERY_DAY)
            else -> {
                val sb = StringBuffer()
                // Seven binary digits, most significant first, split into single characters: 2
                // gives 0000010, so chars[5] is 1.
                val bin = padLeftZero(value, 2, 7)
                val chars =
                    bin.split("(?!^)".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Walking from the last character reads bit 0 first. getDay maps index 6 to Sunday
                // down to index 0 for Saturday, so 2 yields "Mon," and days appear from Sunday to
                // Saturday.
                for (i in chars.indices.reversed()) {
                    sb.append(getDay(i, Integer.valueOf(chars[i])))
                }
                // The trailing comma is cut; a zero mask leaves the buffer empty and shows the
                // none label.
                if (sb.length > 1) {
                    mReminderDays!!.text = sb.substring(0, sb.length - 1)
                } else {
                    mReminderDays!!.text = getString(R.string.WM_RAPIDO_WASHING_REMINDER_NONE)
                }
            }
        }
    }

    /**
     * Stores the weeks mask in mEveryBitmask and pushSchedulerRules.weeks and labels it; 15 sets
     * all four bits.
     */
    fun loadWeek(value: Int) {
        mEveryBitmask = value
        pushSchedulerRules!!.weeks = BitMask(mEveryBitmask.toLong())
        if (value == 15) {
            mReminderEvery!!.text = getString(R.string.WM_RAPIDO_WASHING_REMINDER_ALL_WEEKS)
        } else {
            // Four binary digits: 1 gives 0001, so chars[3] maps through getEvery to the first
            // week, and 5 (0101) yields the first and third weeks.
            val bin = padLeftZero(value, 2, 4)
            val chars =
                bin.split("(?!^)".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var sb = ""
            for (i in chars.indices.reversed()) {
                sb += getEvery(i, Integer.valueOf(chars[i]))
            }
            // Selected weeks are joined with commas and followed by the week word; an empty mask
            // shows the none label.
            if (sb.length > 1) {
                sb = sb.substring(0, sb.length - 1)
                mReminderEvery!!.text = sb + " " + getString(R.string.WM_RAPIDO_WASHING_REMINDER_WEEK)
            } else {
                mReminderEvery!!.text = getString(R.string.WM_RAPIDO_WASHING_REMINDER_NONE)
            }
        }
    }

    /**
     * Shows the picker group for a frequency index. resetValue restores defaults for that group,
     * and isDialog marks a choice made in the frequency dialog.
     */
    fun loadVisibilityByFrequency(frequency: Int, resetValue: Boolean, isDialog: Boolean) {
        when (frequency) {
            0 -> {
                mReminderSnoozeContainer!!.visibility = View.VISIBLE
                mReminderDaysContainer!!.visibility = View.GONE
                mReminderParametersContainer!!.visibility = View.GONE
                // Switching to no repeat from the dialog sets the weekday to index 1 (Monday) and
                // replaces the rules through resetSchedule.
                if (isDialog) {
                    mSnooze = 1
                    mReminderSnooze!!.text = snoozeArray!![mSnooze]
                    dirty = true
                    resetSchedule()
                }
            }
            1 -> {
                mReminderDaysContainer!!.visibility = View.VISIBLE
                mReminderSnoozeContainer!!.visibility = View.GONE
                mReminderParametersContainer!!.visibility = View.GONE
                // In create mode, or on any reset, the weekly mask defaults to 2, which loadDay
                // labels as Monday.
                if (!isDetail || resetValue) {
                    loadDay(2)
                }
            }
            else -> {
                mReminderDaysContainer!!.visibility = View.GONE
                mReminderSnoozeContainer!!.visibility = View.GONE
                mReminderParametersContainer!!.visibility = View.VISIBLE

                // Monthly defaults to Monday in the first week; yearly defaults to January in the
                // first week, with days set to Monday.
                if (resetValue) {
                    mReminderOn!!.text = getString(R.string.WM_RAPIDO_WASHING_REMINDER_NONE)
                    mReminderEvery!!.text = getString(R.string.WM_RAPIDO_WASHING_REMINDER_NONE)
                    mOn = 0
                    mEveryBitmask = 0
                    if (frequency == 2) {
                        mOn = 1
                        mReminderOn!!.text = onWeeklyArray[mOn]
                        pushSchedulerRules!!.days = dayValues!![mOn]
                        loadWeek(1)
                    }
                    if (frequency == 3) {
                        mOn = 0
                        mReminderOn!!.text = onMontlyArray[mOn]
                        pushSchedulerRules!!.months = monthValues!![mOn]
                        pushSchedulerRules!!.days =
                            PushSchedulerRules.Day.Monday.toBitMask()
                        loadWeek(1)
                    }
                }
            }
        }
    }

    /**
     * Base-10 padding: (5, 2) gives 05.
     */
    fun padLeftZero(inputNumber: Int, length: Int): String {
        return padLeftZero(inputNumber, 10, length)
    }

    /**
     * Formats the number in the given base, right-aligned to length, and turns the padding spaces
     * into zeros; a longer number is not truncated.
     */
    private fun padLeftZero(inputNumber: Int, base: Int, length: Int): String {
        return String.format("%1$" + length + "s", Integer.toString(inputNumber, base)).replace(' ', '0')
    }

    /**
     * Maps a character index of the seven-digit mask to a weekday label with a trailing comma when
     * on is 1; index 0 is the most significant bit.
     */
    private fun getDay(day: Int, on: Int): String {
        when (day) {
            0 -> return if (on == 1) getString(R.string.WM_RAPIDO_WASHING_REMINDER_SAT) + "," else ""
            1 -> return if (on == 1) getString(R.string.WM_RAPIDO_WASHING_REMINDER_FRI) + "," else ""
            2 -> return if (on == 1) getString(R.string.WM_RAPIDO_WASHING_REMINDER_THU) + "," else ""
            3 -> return if (on == 1) getString(R.string.WM_RAPIDO_WASHING_REMINDER_WED) + "," else ""
            4 -> return if (on == 1) getString(R.string.WM_RAPIDO_WASHING_REMINDER_TUE) + "," else ""
            5 -> return if (on == 1) getString(R.string.WM_RAPIDO_WASHING_REMINDER_MON) + "," else ""
            6 -> return if (on == 1) getString(R.string.WM_RAPIDO_WASHING_REMINDER_SUN) + "," else ""
            else -> return ""
        }
    }

    /**
     * Does the same for the four-digit weeks mask: index 3 (bit 0) is the first week and index 0
     * (bit 3) the last.
     */
    private fun getEvery(day: Int, on: Int): String {
        when (day) {
            0 -> return if (on == 1) getString(R.string.WM_RAPIDO_WASHING_REMINDER_LAST) + "," else ""
            1 -> return if (on == 1) getString(R.string.WM_RAPIDO_WASHING_REMINDER_THIRD) + "," else ""
            2 -> return if (on == 1) getString(R.string.WM_RAPIDO_WASHING_REMINDER_SECOND) + "," else ""
            3 -> return if (on == 1) getString(R.string.WM_RAPIDO_WASHING_REMINDER_FIRST) + "," else ""
            else -> return ""
        }
    }

    /**
     * Replaces the rules with ones parsed from the same fixed string used as the detail-mode
     * fallback.
     */
    fun resetSchedule() {
        pushSchedulerRules = PushSchedulerRules("Y0.0.0.0.0")
    }

    /**
     * Fire time for the reminder: today at mHour:mMinute, with seconds and milliseconds cleared.
     * When cadencyFrequency is 0, the day first advances to the weekday in mSnooze, and today
     * counts if it already matches: mSnooze 3 on a Monday moves two days ahead to Wednesday.
     */
    fun buildDate(): Date {
        val calendar = Calendar.getInstance()
        if (pushSchedulerRules!!.cadencyFrequency == 0) {

            while (calendar.get(Calendar.DAY_OF_WEEK) != mSnooze + 1) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
        }


        calendar.set(Calendar.HOUR_OF_DAY, mHour)
        calendar.set(Calendar.MINUTE, mMinute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.time
    }

    /**
     * Reads the name field of an app_info JSON string.
     */
    fun getProgramName(programName: String): String {
        return Gson().fromJson<nameAppInfo>(programName, nameAppInfo::class.java).name

    }

    /**
     * Same read, but yields null when Gson returns no object.
     */
    fun getProgramNameNullable(programName: String): String? {
        return Gson().fromJson<nameAppInfo>(programName, nameAppInfo::class.java)?.name

    }

    /**
     * Shows a single OK dialog with the given message; any exception while showing it is dropped.
     */
    fun showErrorDialog(message: Int) {
        try {
            DialogHelper.showSingleActionCustomDialog(this, R.layout.custom_dialog,
                getString(R.string.app_name),
                CandyStringUtility.internationalize(this, message, ""),
                CandyStringUtility.internationalize(
                    this,
                    R.string.GEN_OK,
                    ""
                ),
                null, true
            )
        } catch (e: Exception) {

        }
    }


    /**
     * Demo mode shows a popup and schedules nothing.
     */
    fun scheduleNotification() {
        if (CandyApplication.isDemo(this)) {
            CandyUIUtility.showNaivePopup(
                R.string.DEMO_MODE_EXIT_TITLE,
                R.string.GEN_DEMO_MODE,
                R.string.GEN_OK,
                this
            )
            return
        }
        var appName: String = programName
        if (appName.isBlank())
            appName = getProgramName(pushDetail?.app_info ?: "")
        // Wraps the name as {"name": ...}, the same shape that getProgramName reads back.
        val appInfo = "{\"name\":\"" + appName + "\"}"

        // Any stored reminder is deleted first, and the new one is added on either outcome, so a
        // failed delete does not block saving.
        deleteNotification(object : NFCWasherReminderService.Listener {
            override fun error() {
                scheduleNotificationAdd(appName, appInfo)
            }

            override fun success() {
                scheduleNotificationAdd(appName, appInfo)
            }
        })
    }

    /**
     * Sends the localized message, the current rules, buildDate and the lowercased name. Success
     * closes the screen with a slide animation; failure shows an error and keeps the edits.
     */
    private fun scheduleNotificationAdd(appName: String, appInfo: String) {
        NFCWasherReminderService.scheduleNotification(
            CandyStringUtility.internationalize(
                baseContext,
                R.string.WM_RAPIDO_REMINDER_MESSAGE_FORMAT,
                CandyStringUtility.localizedPrograName(programName, baseContext)
            ),
            pushSchedulerRules, buildDate(),
            appName.lowercase(Locale.getDefault()), applianceId, appInfo,
            object : NFCWasherReminderService.Listener {
                override fun error() {
                    showErrorDialog(R.string.CNY_BOT_ERROR_REQUEST)

                }

                override fun success() {
                    finish()
                    overridePendingTransition(
                        R.anim.slide_from_left,
                        R.anim.slide_to_right
                    )
                }
            })
    }

    /**
     * Asks for confirmation. The confirm action deletes the stored reminder in detail mode and
     * otherwise just closes the screen. Exceptions while showing the dialog are dropped.
     */
    fun quitAlert() {
        try {
            DialogHelper.showDoubleActionCustomDialog(this,
                CandyStringUtility.internationalize(this, R.string.GEN_WARNING, ""),
                CandyStringUtility.internationalize(this, R.string.ENR_QUIT_ALERT_BODY, ""),
                CandyStringUtility.internationalize(this, R.string.NFC_PROGRAM_CONFIRM, ""),
                CandyStringUtility.internationalize(this, R.string.GEN_CANCEL, ""),
                (View.OnClickListener { view ->
                    if (isDetail) {
                        deleteNotification()
                    } else finish()
                }),
                null
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Deletes the stored reminder and closes on success, or shows an error and stays.
     */
    fun deleteNotification() {
        deleteNotification(object : NFCWasherReminderService.Listener {
            override fun error() {
                showErrorDialog(R.string.CNY_BOT_ERROR_REQUEST)

            }

            override fun success() {
                finish()
                overridePendingTransition(
                    R.anim.slide_from_left,
                    R.anim.slide_to_right
                )
            }
        })
    }

    /**
     * Identifies the reminder by appliance id and by the lowercased name from the stored app_info,
     * which matches the lowercased name passed when scheduling. Without a name, it sends an empty
     * one.
     */
    fun deleteNotification(listener: NFCWasherReminderService.Listener) {
        var appName = ""
        val programName =
            getProgramNameNullable(pushDetail?.app_info ?: "")
        if (programName != null)
            appName = programName.lowercase(Locale.getDefault())


        NFCWasherReminderService.deleteNofication(applianceId, appName, listener)
    }

    interface Listener {
        fun cancel()
        fun confirm()
    }

}
