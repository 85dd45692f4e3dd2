/*
 * Holds one change to a park's settings as a label with its old and new text. The only constructor
 * takes all three values, so an instance needs them up front, and there is no no-argument
 * constructor.
 */
package cn.com.pelrara.parksmanager.bo;

/*这个类实现保存停车场修改的信息*/
public class ModifyContent {
	private String label;
	private String preContent; //修改前的内容
	private String newContent; //修改后的内容
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getPreContent() {
		return preContent;
	}
	public void setPreContent(String preContent) {
		this.preContent = preContent;
	}
	public String getNewContent() {
		return newContent;
	}
	public void setNewContent(String newContent) {
		this.newContent = newContent;
	}
	public ModifyContent(String label, String preContent, String newContent) {
		this.label = label;
		this.preContent = preContent;
		this.newContent = newContent;
	}
}
