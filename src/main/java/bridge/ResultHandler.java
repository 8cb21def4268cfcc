/*
 * Contract with four calls: test whether a request is supported, build a result from a config,
 * apply options, and run a payload returning an error model.
 */
package bridge;

import results.ResultModel;

import models.ConfigModel;
import models.ErrorModel;
import models.OptionModel;
import models.PayloadModel;
import models.RequestModel;

public interface ResultHandler {
    boolean supports(RequestModel request);
    ResultModel createRequest(ConfigModel config);
    void configure(OptionModel options);
    ErrorModel execute(PayloadModel payload);
}
