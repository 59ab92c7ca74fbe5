package com.belronex.passengerapp.presentation.history.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.limolabs.hamiltoncab.R

/** The ride history, opened from the side menu: its flow (nav_graph_history) starts on the tabs of rides. */
class HistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
    }
}
