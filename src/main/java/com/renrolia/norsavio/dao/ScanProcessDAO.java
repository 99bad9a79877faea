/*
 * Declares persistence operations for ScanProcess records: lookup of one record by scan id or by
 * order id number with a linked flag, listings filtered by document type, state, dates or user
 * ids, counts for those listings, and insert, update, delete and batch delete.
 */
package com.renrolia.norsavio.dao;

import com.renrolia.norsavio.pojos.ScanProcess;

import java.sql.Timestamp;
import java.util.List;

/**
 * Operaciones para los DAO del proceso de escaneo
 */
public interface ScanProcessDAO {

    ScanProcess getScanProcessByScanId(String scanId);

    ScanProcess getScanProcessByScanId(String orderIdNumber, boolean linked);

    List<ScanProcess> findIncompleteScan(String lastDocumentationState, Timestamp expiringDate, boolean onlyInProcess);
    
    List<ScanProcess> listScanProcessesByDocumentType(String documentType, List<String> requiredUserIds);

    List<ScanProcess> listScanProcesses(List<String> requiredUserIds);

    long insert(ScanProcess scanProcess);

    List<ScanProcess> findScanProcessBetweenDates(String applicationId, Timestamp fromTimestamp, Timestamp toTimestamp, String documentType, String state);

	/**
	 * Returns one page chosen by offset and limit; filterCountScanProcesses takes most of the same
	 * filters, so a caller can pair a page with its filtered total.
	 */
	List<ScanProcess> listScanProcessesPaginated(List<String> usernames, int offset, int limit, int index, String sSearch, String documentType, String state, String initialDate, String finalDate, String firstName, String lastName);

	long count(String columnName, List<String> usernames);

	long filterCountScanProcesses(List<String> usernames, String columnName, String sSearch, String documentType, String state, String initialDate, String finalDate);

	void update(ScanProcess entity);

	void delete(ScanProcess entity);

	int deleteInBatch(List<ScanProcess> listScanProcesses);
}
