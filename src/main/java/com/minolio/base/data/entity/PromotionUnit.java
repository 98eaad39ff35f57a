/*
 * Holds eleven private strings behind getters only. No setter or constructor in the class assigns
 * them, so without reflective population every getter returns null.
 */
package com.minolio.base.data.entity;

public class PromotionUnit
{
  private String imgFileNm;
  private String imgRplcTextNm;
  private String lnkdUrl;
  /**
   * The numbered title and subtitle fields are independent; a 2 field may be set while its 1 field
   * is null.
   */
  private String maiTitleNm1;
  private String maiTitleNm2;
  /**
   * promEnfcEndDts and promEnfcStrtDts are plain strings; nothing here parses them or checks that
   * the start precedes the end.
   */
  private String promEnfcEndDts;
  private String promEnfcStrtDts;
  private String promId;
  private String promNm;
  private String subtitlNm1;
  private String subtitlNm2;

  public String getImgFileNm()
  {
    return this.imgFileNm;
  }

  public String getImgRplcTextNm()
  {
    return this.imgRplcTextNm;
  }

  public String getLnkdUrl()
  {
    return this.lnkdUrl;
  }

  public String getMaiTitleNm1()
  {
    return this.maiTitleNm1;
  }

  public String getMaiTitleNm2()
  {
    return this.maiTitleNm2;
  }

  public String getPromEnfcEndDts()
  {
    return this.promEnfcEndDts;
  }

  public String getPromEnfcStrtDts()
  {
    return this.promEnfcStrtDts;
  }

  public String getPromId()
  {
    return this.promId;
  }

  public String getPromNm()
  {
    return this.promNm;
  }

  public String getSubtitlNm1()
  {
    return this.subtitlNm1;
  }

  public String getSubtitlNm2()
  {
    return this.subtitlNm2;
  }
}
