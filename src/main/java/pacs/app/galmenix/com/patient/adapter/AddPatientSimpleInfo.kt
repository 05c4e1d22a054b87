/*
 * Holds one row's nullable text for AddPatientListAdapter.
 */
package pacs.app.galmenix.com.patient.adapter

class AddPatientSimpleInfo(val info: String?, val date: String?, val diagnosis: String?)
