package com.dorravex.android.ui

import app.ui4.ScrModeReader

/** The booking screen's state: app.ui4.Ready, app.ui4.Appointments or app.ui4.EmptyNavigation. */
typealias BookingState = ScrModeReader
