package student.gotoschool.bamboo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import student.gotoschool.bamboo.api.model.ClickReadModel;
import student.gotoschool.bamboo.api.model.PersonInfo;
import student.gotoschool.bamboo.api.model.Student;
import student.gotoschool.bamboo.api.model.TaskModel;
import student.gotoschool.bamboo.api.result.ClickReadQuestResult;
import student.gotoschool.bamboo.api.result.NewsRequestResult;
import student.gotoschool.bamboo.api.result.PersonInfoQuestResult;
import student.gotoschool.bamboo.api.result.Result;
import student.gotoschool.bamboo.api.result.StudentResult;
import student.gotoschool.bamboo.api.result.TaskResult;
import student.gotoschool.bamboo.api.result.UpdataResult;

/** The reply shapes the server sends, read the way the presenters and screens read them. */
@RunWith(RobolectricTestRunner.class)
public class JackSonUtilTest {

    @Test
    public void loginReplyNestsTheStudentTwoLevelsDown() {
        StudentResult r = JackSonUtil.toObject("{\"code\":200,\"message\":\"ok\",\"extra\":1,\"data\":{\"code\":200,"
                + "\"message\":\"登录成功\",\"data\":{\"uid\":\"12\",\"token\":\"abc\",\"username\":\"0\","
                + "\"englishName\":\"0\",\"avatar\":\"\",\"school\":\"实验小学\",\"sex\":\"1\",\"birthday\":\"0\"}}}",
                StudentResult.class);
        assertEquals(200, r.getCode());
        assertEquals("登录成功", r.getRes().getMessage());
        Student s = r.getRes().getStudent();
        assertEquals("12", s.getUid());
        assertEquals("abc", s.getToken());
        assertEquals("0", s.getUsername());
        assertEquals("实验小学", s.getSchool());
    }

    @Test
    public void plainRepliesCarryTheirTextAndData() {
        Result sms = JackSonUtil.toObject("{\"code\":401,\"message\":\"m\",\"result\":\"验证码已发送\"}", Result.class);
        assertEquals(401, sms.getCode());
        assertEquals("验证码已发送", sms.getResult());
        UpdataResult up = JackSonUtil.toObject("{\"code\":200,\"message\":\"\",\"data\":{\"url\":\"http://h/a.apk\",\"intro\":\"修复\"}}",
                UpdataResult.class);
        assertEquals("http://h/a.apk", up.getData().getUrl());
        assertEquals("修复", up.getData().getIntro());
        NewsRequestResult news = JackSonUtil.toObject("{\"code\":200,\"message\":\"\",\"data\":{\"totalNum\":3,\"list\":"
                + "[{\"title\":\"t\",\"createTime\":\"c\",\"url\":\"u\",\"img\":\"i\"}]}}", NewsRequestResult.class);
        assertEquals(3, news.getResult().getTotalNum());
        assertEquals("u", news.getResult().getList().get(0).getUrl());
    }

    @Test
    public void listRepliesKeepTheirNesting() {
        PersonInfoQuestResult p = JackSonUtil.toObject("{\"code\":200,\"message\":\"\",\"data\":{\"username\":\"张三\","
                + "\"sex\":\"0\",\"stars\":\"5\",\"excellent\":\"2\",\"school\":[{\"schoolName\":\"实验小学\","
                + "\"className\":\"一班\",\"teacherName\":\"李老师\"}]}}", PersonInfoQuestResult.class);
        PersonInfo info = p.getInfo();
        assertEquals("5", info.getStars());
        assertEquals("实验小学", info.getSchool().get(0).getSchoolName());
        assertEquals("李老师", info.getSchool().get(0).getTeacherName());

        TaskResult t = JackSonUtil.toObject("{\"code\":200,\"message\":\"\",\"data\":[{\"cid\":\"3\",\"name\":\"一班\","
                + "\"list\":[{\"id\":\"7\",\"title\":\"Unit 1\",\"isAnswer\":3,\"listenRead\":1,\"totalNum\":\"5\"}]}]}",
                TaskResult.class);
        assertEquals("3", t.getList().get(0).getCid());
        TaskModel task = t.getList().get(0).getList().get(0);
        assertEquals("7", task.getId());
        assertEquals(3, task.getIsAnswer());
        assertEquals(1, task.getListenRead());

        ClickReadQuestResult c = JackSonUtil.toObject("{\"code\":200,\"message\":\"\",\"data\":[{\"id\":\"9\",\"img\":\"p.png\","
                + "\"answer\":[{\"english\":\"Hello\",\"url\":\"http://h/a.mp3\",\"imgInfo\":{\"w\":\"1000\",\"h\":\"750\"},"
                + "\"point1\":{\"x\":\"10\",\"y\":\"20\"},\"point2\":{\"x\":\"110\",\"y\":\"60\"}}]}]}",
                ClickReadQuestResult.class);
        ClickReadModel.Answer a = c.getList().get(0).getAnswer().get(0);
        assertEquals("Hello", a.getEnglish());
        assertEquals("1000", a.getImgInfo().getW());
        assertEquals("110", a.getPoint2().getX());
    }

    @Test
    public void badJsonThrowsUnchecked() {
        assertThrows(IllegalArgumentException.class, () -> JackSonUtil.toObject("<html>502</html>", Result.class));
    }
}
