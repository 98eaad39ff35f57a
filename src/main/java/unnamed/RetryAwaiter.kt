package unnamed

import com.infrastructure.fragment.BaseFragment

/**
 * 대기식 Retry
 * 프래그먼트의 resume 상태를 기준으로 retry 실행을 대기시키는 Helper
 * */
class RetryAwaiter(private val fragment: BaseFragment) {

    private val retryHelper = RetryHelper(fragment)

    /**
     * Resume state is sampled once, at the moment await is called.
     */
    fun await(retry: RefreshAction) = retryHelper.await(fragment.isResumeFragment()) {
        retry.invoke()
    }
}
