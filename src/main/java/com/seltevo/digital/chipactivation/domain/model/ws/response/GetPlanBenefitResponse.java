/*
 * Adds one ConfigIntroduceVideoVo to BaseResponse, read by Gson from the JSON key
 * configIntroduceVideo.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.seltevo.digital.chipactivation.domain.model.ws.vo.ConfigIntroduceVideoVo;
import com.google.gson.annotations.SerializedName;

public class GetPlanBenefitResponse extends BaseResponse {

  /**
   * The JSON key differs from the field and accessor name configVideo, so the annotation value
   * must stay in step with the reply.
   */
  @SerializedName("configIntroduceVideo")
  private ConfigIntroduceVideoVo configVideo;

  public GetPlanBenefitResponse() {}

  public ConfigIntroduceVideoVo getConfigVideo() {
    return configVideo;
  }

  public void setConfigVideo(ConfigIntroduceVideoVo configVideo) {
    this.configVideo = configVideo;
  }
}
