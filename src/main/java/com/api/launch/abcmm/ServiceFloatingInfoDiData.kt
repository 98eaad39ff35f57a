/*
 * A class with no body, so it adds nothing beyond Any.
 */
package com.api.launch.abcmm

class ServiceFloatingInfoDiData
