/*
 * Callable that turns a dismiss request into a cold flow. Each collection calls the API with the
 * app and device ids and emits one mapped result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DismissByAppOfDvicFlowLambda(
	private val repository: DismissRepository
) : (DismissRequest) -> Flow<DismissResult> {
	override fun invoke(request: DismissRequest): Flow<DismissResult> {
		return flow {
			val response =
				repository.api.dismissByAppOfDvic(request.appId, request.deviceId)
			val mapped = DismissResult.fromResponse(response)
			emit(mapped)
		}
	}
}
