package pacs.app.galmenix.com.find.widget

/**
 * What a cooperation request sends: who asks and what they need.
 */
class BusinessInfo(val name: String?, val phone: String?, val company: String?, val remark: String?)
