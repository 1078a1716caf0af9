/*
 * Wraps a list of file stream ids behind one getter.
 */
package bi.bigroup.life.data.models.feed.questionnaire;

import java.util.List;

public class FileIds {

	public List<String> fileStreamIds;

	public List<String> getFileStreamIds() {
		return fileStreamIds;
	}

}
