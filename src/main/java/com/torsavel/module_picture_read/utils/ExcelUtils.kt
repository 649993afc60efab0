package com.torsavel.module_picture_read.utils

import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import java.io.File

object ExcelUtils {
    /**
     * The rows under the header row of the workbook's first sheet, each as header -> cell text for the given headers
     * (found by their text in the header row; a header the sheet lacks gives ""). No file gives no rows.
     */
    @JvmStatic
    fun readExcel(file: File?, headers: Array<String>): List<Map<String, String>> {
        if (file == null) return emptyList()
        val formatter = DataFormatter()
        return file.inputStream().use { input ->
            XSSFWorkbook(input).use { workbook ->
                val sheet = workbook.getSheetAt(0)
                val headerRow = sheet.getRow(sheet.firstRowNum) ?: return emptyList()
                val columns = headers.associateWith { header ->
                    headerRow.firstOrNull { formatter.formatCellValue(it).trim() == header }?.columnIndex
                }
                (sheet.firstRowNum + 1..sheet.lastRowNum).mapNotNull { sheet.getRow(it) }.map { row ->
                    columns.mapValues { (_, column) ->
                        column?.let { formatter.formatCellValue(row.getCell(it)).trim() } ?: ""
                    }
                }
            }
        }
    }
}
