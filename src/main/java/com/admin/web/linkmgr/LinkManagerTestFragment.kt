/*
 * Shows a full-screen dialog that hosts a nested list screen for checking link functions. The
 * outer dialog fragment only sizes its window and puts TestFragment into a container with a
 * generated id. TestFragment builds its binding, gives its view model to the base class, and
 * passes each search text change to LinkManagerTestViewModel. The validation button compares
 * function names taken from LinkInterface with those listed in UrlInfoRepository.webUrlList and
 * reports the result in a Snackbar or a dialog. The back key and TestFragment.dismiss both close
 * the outer dialog.
 */
package com.admin.web.linkmgr

import android.animation.AnimatorSet
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.admin.web.linkmgr.vm.LinkManagerTestViewModel
import com.google.android.material.snackbar.Snackbar
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.SsgApplication
import com.minolio.base.presentation.web.LinkInterface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.reflect.full.declaredFunctions
import unnamed.AnimationParams
import unnamed.DialogHelper
import unnamed.FooterInfo
import unnamed.FooterView
import unnamed.LinkManagerRepository
import unnamed.LinkManagerTestBinding
import unnamed.UnimplementedFunction
import unnamed.UrlInfoRepository
import unnamed.toPx

class LinkManagerTestFragment: DialogFragment() {
    companion object {
        fun newInstance(): LinkManagerTestFragment {
            return LinkManagerTestFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext()) {
            // Back closes the whole dialog fragment, not just the Dialog, so the fragment and its
            // child go away together.
            override fun onBackPressed() {
                this@LinkManagerTestFragment.dismiss()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentContainerView(requireContext()).apply {
        // A generated id gives the container a target for replace in onViewCreated.
        id = View.generateViewId()
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Runs after onCreateDialog, so the window exists and its current attributes can be copied
     * before width and height are widened to fill the screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val params = WindowManager.LayoutParams().apply {
            copyFrom(dialog?.window?.attributes)
            width = MATCH_PARENT
            height = MATCH_PARENT
        }
        dialog?.window?.attributes = params

        // The true argument allows state loss, so the commit is not rejected if state is already
        // saved; commitNow means the child exists when this returns.
        childFragmentManager.commitNow(true) {
            replace(view.id, TestFragment::class.java, Bundle())
        }
    }

    @AndroidEntryPoint
    class TestFragment : Hilt_LinkManagerTestFragment_TestFragment<LinkManagerTestBinding>() {
        @Inject
        lateinit var repository: LinkManagerRepository

        override fun getRecyclerView(): RecyclerView = binding.rvList

        /**
         * The factory reads the injected repository, so linkViewModel must not be touched before
         * injection.
         */
        private val linkViewModel: LinkManagerTestViewModel by viewModels {
            // The factory closes over repository, which is only set once injection has run.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T =
                    LinkManagerTestViewModel(repository, this@TestFragment) as T
            }
        }

        override fun getViewModel(): GlobalViewModel = linkViewModel

        override fun onCreateEnterAnimation(mutex: AnimationParams) {}

        override fun onCreateExitAnimation(): AnimatorSet? = null

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Adds a FooterView footer to the list, sized by converting 180 with toPx and
            // rounding.
            getListController()?.adapter?.setFooterInfo(
                FooterInfo.create(
                    FooterView::class.java,
                    180.toPx().roundToInt()
                )
            )
            binding.btnValidation.setOnClickListener {
                checkUnimplementedFunctions()
            }

            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    linkViewModel.onTextChanged(s)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        /**
         * LinkInterface에 선언된 함수와 URL 정보에 등록된 함수가 일치하는지 확인하는 함수.
         */
        fun checkUnimplementedFunctions() {
            // Collects only the LinkInterface functions that carry UnimplementedFunction; sorting
            // before toSet keeps the set in name order, so the reports list names alphabetically.
            val interfaceFuncSet = LinkInterface::class.declaredFunctions
                .filter { it.annotations.any { annotation -> annotation is UnimplementedFunction }}
                .map { it.name }
                .sorted()
                .toSet()

            // A qualified name keeps its last dot segment, so "Foo.bar" becomes "bar"; null
            // funNames lists and null entries are skipped.
            val urlInfoFuncSet = UrlInfoRepository.webUrlList
                .flatMap { it.funNames ?: emptyList() }
                .mapNotNull { it?.split(".")?.lastOrNull() }
                .sorted()
                .toSet()

            // Equal sizes plus containsAll means the two sets are the same. When the sizes are
            // equal but the contents differ, control falls to the last branch.
            if (interfaceFuncSet.size == urlInfoFuncSet.size && interfaceFuncSet.containsAll(urlInfoFuncSet))
                Snackbar.make(requireView(), "구현된 함수와 선언된 함수가 일치합니다.", Snackbar.LENGTH_SHORT)
                    .show()
            else if (urlInfoFuncSet.size > interfaceFuncSet.size) {
                // Lists the URL functions that are missing from the interface set. For example,
                // url {a, b, c} against interface {a, b} gives 3 > 2 and the message "c".
                val message = StringBuilder().apply {
                    urlInfoFuncSet.forEach { function ->
                        if (!interfaceFuncSet.contains(function)) {
                            if (isNotEmpty()) append("\n")
                            append(function)
                        }
                    }
                }
                // Built on SsgApplication.sActivityContext rather than this fragment's context.
                DialogHelper.Builder(SsgApplication.sActivityContext)
                    .setTitle("구현하지 않은 함수가 존재!")
                    .setMessage(message)
                    .setPositiveButton("확인")
                    .show()
            }
            else {
                // Lists the interface functions that never appear in the URL info. Only this
                // direction is checked here, so URL-only names are not reported in this branch.
                val message = StringBuilder().apply {
                    interfaceFuncSet.forEach { function ->
                        if (!urlInfoFuncSet.contains(function)) {
                            if (isNotEmpty()) append("\n")
                            append(function)
                        }
                    }
                }

                // The dialog appears only when at least one name was found.
                if (message.isNotEmpty())
                    DialogHelper.Builder(SsgApplication.sActivityContext)
                        .setTitle("선언된 함수 중 미사용 함수가 존재!")
                        .setMessage(message)
                        .setPositiveButton("확인")
                        .show()
            }
        }

        override fun onCreateBindView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): LinkManagerTestBinding {
            return LinkManagerTestBinding.inflate(inflater, container, false)
        }

        /**
         * Starts the first load through the view model.
         */
        override fun loadData() {
            linkViewModel.loadInit()
        }

        /**
         * Does nothing unless this fragment is hosted inside a LinkManagerTestFragment.
         */
        fun dismiss() {
            (parentFragment as? LinkManagerTestFragment)?.dismiss()
        }
    }
}
