/*
 * Declares the method the dependency component calls to inject the test fragment's fields.
 */
package com.admin.web.linkmgr;

/** The component's injection of the link manager test's list screen. */
public interface LinkManagerTestFragment_TestFragment_GeneratedInjector {
    void injectLinkManagerTestFragment_TestFragment(LinkManagerTestFragment.TestFragment fragment);
}
