package app.di

import androidx.fragment.app.Fragment
import com.sollerio.trustthread.R

/** The dashboard's Profile type screen. */
class ProfileTypeFragment : Fragment(R.layout.fragment_profile_type)
