/*
 * Each call builds a new Retrofit pointed at Constants.BASE_URL that converts JSON bodies with
 * Gson.
 */
package app.network

import com.sollerio.trustthread.utils.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider : () -> Retrofit {

    override fun invoke(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

}
