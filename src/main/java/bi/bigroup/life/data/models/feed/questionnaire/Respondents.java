/*
 * Holds respondent codes, reached through getDto and setDto despite the field name.
 */
package bi.bigroup.life.data.models.feed.questionnaire;

import java.util.List;

public class Respondents {

	List<String> respondentsCodes;
	
	public List<String> getDto() {
		return respondentsCodes;
	}

	public void setDto(List<String> dto) {
		this.respondentsCodes = dto;
	}
	
	
}
