/*
 * Shows the time zones the selector loads, filtered by the search field, and hands the tapped zone
 * back to the selector. Loading starts once in initView, and the progress bar shows until it ends
 * either way. After each search change, and after the load succeeds, the adapter is rebuilt from
 * the kept full list. Filtering therefore always starts from every zone, never from an earlier
 * result.
 */
package com.zoho.backstage.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.studymetro.attendee.R
import com.zoho.backstage.room.entities.onair.TimezonesEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ActivityChangeTimeZoneBinding
import unnamed.BaseActivity
import unnamed.TimezoneAdapter
import unnamed.TimezoneSelector
import unnamed.ViewVisibility

/**
 * The time-zone picker (layout activity_change_time_zone), opened from the event screen's drawer
 * for a result: a searchable list of the time zones with the current one marked; a tap stores the
 * pick and closes the screen with RESULT_OK.
 */
class ChangeTimeZoneActivity : BaseActivity(), TimezoneSelector.TimezoneItemClickListener {

    private val selector = TimezoneSelector()

    /**
     * This is the full, unfiltered list. It stays empty until the load succeeds, so a search typed
     * before then shows nothing.
     */
    private var timezones: List<TimezonesEntity> = emptyList()

    val binding: ActivityChangeTimeZoneBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_change_time_zone, null, false)
    }

    override val rootView: View by lazy { binding.root }

    override fun initView(bundle: Bundle?) {
        binding.back.setOnClickListener { finish() }
        binding.timezoneList.layoutManager = LinearLayoutManager(this)
        binding.searchText.doAfterTextChanged { showTimezones() }
        ViewVisibility.show(binding.progressBar)
        disposables.add(
            selector.load()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    ViewVisibility.hide(binding.progressBar)
                    timezones = list
                    showTimezones()
                }, {
                    ViewVisibility.hide(binding.progressBar)
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                })
        )
    }

    private fun showTimezones() {
        val shown = selector.filter(timezones, binding.searchText.text)
        // Each change sets a fresh adapter over a copy of the filtered result instead of updating
        // the old adapter.
        binding.timezoneList.adapter = TimezoneAdapter(this, ArrayList(shown), this)
    }

    override fun onTimezoneClick(timezone: TimezonesEntity) {
        selector.select(timezone)
        // RESULT_OK tells the event screen that a new zone was stored. Leaving through the back
        // button finishes without it.
        setResult(RESULT_OK)
        finish()
    }
}
