package com.belronex.passengerapp.presentation.profile.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.limolabs.hamiltoncab.R

/** The profile, opened from the side menu's header: its flow (nav_graph_profile) starts on the overview. */
class ProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
    }
}
