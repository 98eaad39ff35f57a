/*
 * Extends Result with one string flag, gnbReplaceYn, that has only a getter.
 */
package com.minolio.base.data.entity.advertise;

import com.minolio.base.data.entity.result.Result;

public class GnbReplaceYn extends Result {
	
	String gnbReplaceYn;
	
	public String getGnbReplaceYn() {
		return gnbReplaceYn;
	} 

}
