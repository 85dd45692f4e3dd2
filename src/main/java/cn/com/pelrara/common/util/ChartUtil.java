/*
 * Configures charts from two libraries: AChartEngine line charts through an
 * XYMultipleSeriesRenderer, and MPAndroidChart stacked bar charts. setChartSettings and
 * buildLineRenderer prepare the line renderer, and setListener makes a GraphicalView toast the
 * touched point's value as a percentage. configChartAxis, barDataSetSetting and setChartHighlight
 * style a BarChart, its first data set and its selected bar; the colors and stack labels they use
 * come from the small getter methods. The static df formatter is shared by the drawn line values
 * and the toasts, so both show two decimals.
 */
package cn.com.pelrara.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;

import java.text.DecimalFormat;

import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * 功能描述：图表的工具类
 */
public class ChartUtil {
	/**
	 * Rounds to two decimals and always prints both of them, e.g. 3.14159 gives "3.14" and 5 gives
	 * "5.00".
	 */
	private static DecimalFormat df = new DecimalFormat("######0.00");

	/**
	 * Sets axis ranges, label styling, panning and margins on the renderer. The title argument is
	 * not used: the chart title is set to empty text. Only horizontal panning is enabled, and
	 * zooming is off on both axes.
	 */
	public static void setChartSettings(XYMultipleSeriesRenderer renderer, String title, String xTitle, String yTitle, double xMin, double xMax, double yMin, double yMax, int axesColor, int labelsColor, boolean showCustomTextGrid) {
		renderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
		renderer.setXTitle(xTitle);
		renderer.setYTitle(yTitle);
		renderer.setChartTitle(""); // 设置在图标上显示图标标题文字
		renderer.setXAxisMin(xMin);//x轴最小值
		renderer.setXAxisMax(xMax);//x轴最大值
		renderer.setYAxisMin(yMin);//y轴最小值
		renderer.setYAxisMax(yMax);//y轴最大值
		renderer.setAxesColor(axesColor);//坐标轴颜色
		renderer.setLabelsColor(labelsColor);//设置x轴和y轴上文本的颜色
		// Zero automatic x labels, so the x axis shows only text labels added to the renderer.
		renderer.setXLabels(0);//设置x轴显示多少label
		renderer.setYLabels(10);//设置y轴显示多少label
		renderer.setLabelsTextSize(22);//设置坐标文字的大小
		renderer.setShowCustomTextGrid(showCustomTextGrid);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);//设置y轴坐标的显示方式,此处设置为右对齐
		renderer.setXLabelsAlign(Paint.Align.CENTER);//设置x轴坐标显示的方式
		renderer.setShowLabels(true);//设置是否显示坐标轴的标签
		renderer.setPanEnabled(true, false);
		renderer.setZoomEnabled(false, false); // 设置x轴、y轴都不允许缩放
		renderer.setZoomRate(1);
		renderer.setShowGridX(true);
		renderer.setYLabelsPadding(10f);//设置y轴标签与坐标轴的距离
		renderer.setShowLegend(false);//是否显示下方图例
		renderer.setBackgroundColor(0x00FFFFFF);
		renderer.setApplyBackgroundColor(false);
		renderer.setMarginsColor(0x00FFFFFF);//设置背景(周围)的颜色，如果自定义必须 要求 apply-background-color 为false
		// Array order is xMin, xMax, yMin, yMax, so dragging is bounded to x from 0 to 24 and y
		// from 0 to 105.
		renderer.setPanLimits(new double[]{0, 24, 0, 105});//设置拖动的时候X轴Y轴允许的最大值和最小值
		renderer.setClickEnabled(true);//是否设置坐标轴可以点击
		renderer.setXLabelsAngle(0);//设置X轴显示文字旋转的角度
		// Margins are top, left, bottom, right: 30 above and to the left, none below or to the
		// right.
		renderer.setMargins(new int[]{30, 30, 0, 0});
		renderer.setShowGridY(true);//设置是否显示y轴上的网格
	}

	/**
	 * Holds a single series style, so it fits a dataset with one series. The value of each point
	 * is drawn on the chart through df, e.g. 42.5 shows as 42.50.
	 */
	public static XYMultipleSeriesRenderer buildLineRenderer() {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		XYSeriesRenderer xyRender = new XYSeriesRenderer();
		xyRender.setColor(Color.rgb(86, 71, 113));
		xyRender.setLineWidth(3);
		xyRender.setPointStyle(PointStyle.POINT);
		xyRender.setFillPoints(true);
		xyRender.setDisplayChartValues(true);
		xyRender.setDisplayChartValuesDistance(10);
		xyRender.setChartValuesTextAlign(Paint.Align.CENTER);
		xyRender.setChartValuesTextSize(36);
		xyRender.setChartValuesFormat(df);
		renderer.addSeriesRenderer(xyRender);
		return renderer;
	}

	/**
	 * Click and long click both look up the series point under the touch. When a point is found,
	 * its value is toasted with two decimals and a percent sign, e.g. 37.5 shows as "37.50%". The
	 * long click returns true only in that case, so a long press away from any point is not
	 * consumed.
	 */
	public static void setListener(final Context context, final GraphicalView chartView) {
		chartView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SeriesSelection seriesSelection = chartView.getCurrentSeriesAndPoint();
				if (seriesSelection != null) {
					Toast.makeText(context, df.format(seriesSelection.getValue()) + "%", Toast.LENGTH_SHORT).show();
				}
			}
		});

		chartView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				boolean hasValue = false;
				SeriesSelection seriesSelection = chartView.getCurrentSeriesAndPoint();
				if (seriesSelection != null) {
					Toast.makeText(context, df.format(seriesSelection.getValue()) + "%", Toast.LENGTH_SHORT).show();
					hasValue = true;
				}
				return hasValue;
			}
		});
	}

	/**
	 * 配置条形图的坐标轴
	 * @param chart 要配置的条形图
	 */
	public static void configChartAxis(BarChart chart) {
		// X labels sit at the bottom with none skipped. There is a single left y axis, and the
		// right axis, legend, description and no-data text are hidden or left blank.
		XAxis xAxis = chart.getXAxis();
		xAxis.setDrawGridLines(false);
		xAxis.setTextColor(Color.GRAY);
		xAxis.setTextSize(8f);
		xAxis.setDrawLabels(true);//是否显示label
		xAxis.setLabelsToSkip(0);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		chart.setTouchEnabled(true);// 设置是否可以触摸
		chart.setPinchZoom(false);
		chart.setExtraOffsets(0f, 0f, 0f, 0f);//图表偏移左上右下，单位dp
		// 设置无数据时显示值,也就是无数据时图表上显示的文字
		chart.setNoDataTextDescription("");


		YAxis leftYAxis = chart.getAxisLeft();
		leftYAxis.setTextColor(Color.GRAY);//字体颜色
		leftYAxis.setLabelCount(6, false);
		leftYAxis.setTextSize(8f);
		leftYAxis.setDrawGridLines(false);//不绘制网格线
		// Together with zero top space, this makes the y axis run from 0 to the tallest bar, so
		// that bar reaches the top of the plot.
		leftYAxis.setStartAtZero(true);
		leftYAxis.setSpaceTop(0);//顶部上方留白
		chart.getAxisRight().setEnabled(false);
		chart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//轴标签显示在外部
		Legend mLegend = chart.getLegend();
		mLegend.setEnabled(false);       // 不显示图例
		// 限制特性
		chart.setDragEnabled(true);// 是否可以拖动
		chart.setScaleEnabled(true);// 是否可以伸放缩
		chart.setDescription(""); // 设置描述
		chart.setDescriptionColor(Color.GRAY);
		// 设置无数据时显示值,也就是无数据时图表上显示的文字
		chart.setNoDataTextDescription("");
		chart.setNoDataText("");
	}

	/**
	 * 设置顶部和底部栏高亮
	 * @param chart 要设置高亮的图表
	 * @param x 值
	 */
	public static void setChartHighlight(BarChart chart, int x) {
		// Nothing happens when the chart has no data. Otherwise bar x of the first data set gets
		// two highlights: stack 1 from the bar's first stack value up to the set maximum, and
		// stack 0 from zero up to that value. For example, a first value of 30 and a maximum of
		// 100 give ranges 30..100 and 0..30. x must be a valid entry index.
		if (chart.getData() != null) {
			// 顶部高亮值
			BarDataSet barDataSet = (BarDataSet) chart.getBarData().getDataSets().get(0);
			float yValue = ((BarEntry) barDataSet.getYVals().get(x)).getVals()[0];
			float yMax = barDataSet.getYMax();
			Highlight topHighlight = new Highlight(x, 0, 1,new Range(yValue, yMax));
			((BarDataSet) chart.getBarData().getDataSets().get(0)).setHighLightColor(Color.rgb(200, 200, 200));
			((BarDataSet) chart.getBarData().getDataSets().get(0)).setHighLightAlpha(255);
			chart.highlightValue(topHighlight);

			// 底部高亮值
			Highlight bottomHighlight = new Highlight(x, 0, 0, new Range(0, yValue));
			((BarDataSet) chart.getBarData().getDataSets().get(0)).setHighLightColor(Color.rgb(86, 71, 113));
			((BarDataSet) chart.getBarData().getDataSets().get(0)).setHighLightAlpha(255);
			chart.highlightValue(bottomHighlight);
			chart.invalidate();
		}
	}

	/**
	 * 获取堆叠条形图每一个分区的显示标签
	 */
	public static String[] getStackLabels() {
		// Index order matches getChartColors through barDataSetSetting: stack 0 is labeled 最大值 and
		// gets the normal color, and stack 1 is labeled 临停收入 and gets the back color.
		return new String[]{"最大值", "临停收入"};
	}

	/**
	 * 获取图表各个部分的颜色
	 */
	public static int[] getChartColors() {
		return new int[]{getNormalColor(), getBackColor()};
	}

	/**
	 * 获取正常车位的颜色
	 */
	public static int getNormalColor() {
		return Color.argb(200, 119, 119, 119);
	}

	/**
	 * 获取背景车位的颜色
	 */
	public static int getBackColor() {
		return Color.argb(200, 247, 247, 247);
	}

	/**
	 * 休息时间颜色
	 */
	public static int getRestColor() {
		// Same color value as getHolidayColor.
		return Color.argb(200, 255, 154, 0);
	}

	/**
	 * 节假日高亮颜色
	 */
	public static int getHolidayColor() {
		return Color.argb(200, 255, 154, 0);
	}

	/**
	 * 设置条形图的样式
	 * @param barDataSet 要设置样式的数据集
	 */
	public static void barDataSetSetting(BarDataSet barDataSet) {
		// Colors and stack labels share index order, so stack i of each entry gets color i and
		// label i. setChartHighlight later sets the highlight alpha to 255 and changes the
		// highlight color.
		barDataSet.setColors(getChartColors());
		barDataSet.setHighLightColor(Color.rgb(86, 71, 113));//高亮颜色
		barDataSet.setHighLightAlpha(240);//设置触摸高亮状态下透明度, 0-255
		barDataSet.setBarSpacePercent(30f);//用于设置多个条目的时候，中间空白占比
		barDataSet.setStackLabels(getStackLabels());
	}
}
