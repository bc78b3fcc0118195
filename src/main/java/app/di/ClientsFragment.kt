package app.di

import androidx.fragment.app.Fragment
import com.sollerio.trustthread.R

/** The dashboard's Clients screen. */
class ClientsFragment : Fragment(R.layout.fragment_clients)
