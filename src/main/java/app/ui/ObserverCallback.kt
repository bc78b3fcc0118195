package app.ui

// The name DelegateObserver gives the UiResultHandler it wraps.
typealias ObserverCallback = UiResultHandler
