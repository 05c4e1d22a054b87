package pacs.app.galmenix.com.consultation.constants;

//消息内容type
public class HHContentType {
}
