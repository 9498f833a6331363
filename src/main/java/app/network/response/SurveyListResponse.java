/*
 * BaseResponse over SurveyJM that carries either a list of surveys or a Throwable, together with
 * the status code.
 */
package app.network.response;

import com.peltavel.pharmacy.customer.data.survey.SurveyJM;

import java.util.List;

public class SurveyListResponse extends BaseResponse<SurveyJM> {
  public SurveyListResponse(int statusCode, List<SurveyJM> items) {
    super(statusCode, items);
  }

  public SurveyListResponse(int statusCode, Throwable t) {
    super(statusCode, t);
  }
}
