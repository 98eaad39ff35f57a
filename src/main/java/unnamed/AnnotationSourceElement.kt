/*
 * Source element built around an annotation, with no containing source file.
 */
package unnamed

import java.lang.annotation.Annotation

class AnnotationSourceElement(val annotation: Annotation) : SourceElementInfo {
    override fun getContainingFile(): SourceFileInfo = SourceFileInfo.NO_SOURCE_FILE
}
