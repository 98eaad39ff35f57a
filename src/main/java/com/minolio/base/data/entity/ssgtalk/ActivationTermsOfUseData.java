/*
 * Binds TalkActivationData to TermsUse, an activation token that also carries a terms URL.
 */
package com.minolio.base.data.entity.ssgtalk;

public class ActivationTermsOfUseData extends TalkActivationData<ActivationTermsOfUseData.TermsUse> {

    public class TermsUse extends ActivationToken{
        String termsUrl;

        public String getTermsUrl() {
            return termsUrl;
        }
    }
}
