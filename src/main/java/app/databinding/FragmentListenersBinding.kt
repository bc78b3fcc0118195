package app.databinding

/** The favourites list binding under the name ActionClickListener imports. */
typealias FragmentListenersBinding = com.sollerio.trustthread.databinding.FragmentListenersBinding
