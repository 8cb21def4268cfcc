package com.dorravex.android.ui

/** The booking screen's state (see app.ui4.ScrModeReader). */
typealias BookingState = app.ui4.ScrModeReader
