package app.di

import androidx.fragment.app.Fragment
import com.sollerio.trustthread.R

/** The dashboard's Counsellors screen. */
class CounsellorsFragment : Fragment(R.layout.fragment_counsellors)
