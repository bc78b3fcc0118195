/*
 * Bundles the five sign-up fields into a flow block that emits one createNewAccount result.
 */
package app.api

import com.sollerio.trustthread.models.CreateAccountModelClass
import kotlinx.coroutines.flow.FlowCollector

class CreateAccountFlow(
    private val client: ApiRepository,
    private val phone: String,
    private val otp: String,
    private val gender: String,
    private val name: String,
    private val referralCode: String
) : suspend (FlowCollector<CreateAccountModelClass>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<CreateAccountModelClass>
    ) {

        val request = client.api
        // Arguments are passed by position, so phone, otp, gender, name and referralCode must stay
        // in createNewAccount's order; failures are not caught.
        collector.emit(request.createNewAccount(phone, otp, gender, name, referralCode))
    }
}
