/*
 * Declares the one method through which the dependency component injects fields into the viewer
 * fragment's generated Hilt base.
 */
package com.admin.web.appstatic;

/** The component's injection of the app static JSON viewer (a screen this repository does not hold). */
public interface AppStaticViewerFragment_AppStaticJsonViewerFragment_GeneratedInjector {
    void injectAppStaticViewerFragment_AppStaticJsonViewerFragment(Hilt_AppStaticViewerFragment_AppStaticJsonViewerFragment fragment);
}
