// Stand-in for the college's web API: a small working replacement for the college's server, so the
// app (clg.project.lkc) can run here. Node's own http module only. Data comes from
// college-data.json beside this file; password changes, tokens, locations, statuses and requests
// are kept in memory only. Listens on 127.0.0.1, port $PORT or 8000.
'use strict';
const http = require('http');
const path = require('path');
const fs = require('fs');

const db = JSON.parse(fs.readFileSync(path.join(__dirname, 'college-data.json'), 'utf8'));
const tokens = {}, locations = {}, statuses = {}, requests = [];

const student = (id) => db.students.find((s) => s.StudentId === id);
const cls = (id) => db.classes.find((c) => c.MyClassid === id) || {};
const semester = (id) => db.semesters.find((s) => s.semid === id) || {};
const subject = (id) => db.subjects.find((s) => s.subid === id) || {};
const sameDate = (a, b) => {
    const norm = (d) => String(d || '').split('-').map((n) => parseInt(n, 10)).join('-');
    return norm(a) === norm(b);
};

// The class and semester fields most replies carry, for the student and the asked semester.
function context(st, q) {
    const c = cls(q.class_id || st.MyClassid), sem = semester(q.semester_id);
    return { SemesterName: sem.semName, SemesterID: sem.semid, MyClassid: c.MyClassid,
        MyClassName: c.MyClassName, StudentId: st.StudentId };
}

// Each handler gets the query (an object) and the request; it returns [httpStatus, body].
const routes = {
    '/v1/user/login': (q) => {
        const st = db.students.find((s) => s.username === q.username && s.password === q.password);
        return st ? { status: 'true', message: 'Welcome ' + st.StudentName, StudentId: st.StudentId }
            : { status: 'false', message: 'Incorrect Credentials' };
    },
    '/v1/user/details': (q, st) => {
        const c = cls(st.MyClassid), sem = semester(st.SemesterID);
        return { status: 'true', data: { FatherName: st.FatherName, MyClassName: c.MyClassName,
            MyClassid: c.MyClassid, Rollno: st.Rollno, SemesterID: sem.semid, SemesterName: sem.semName,
            StudentId: st.StudentId, StudentName: st.StudentName } };
    },
    '/v1/user/token': (q) => {
        tokens[q.email] = q.token;
        console.log('token of ' + q.email + ': ' + q.token);
        return { msg: 'Token updated' };
    },
    '/v1/semesters': (q, st) => {
        const c = cls(st.MyClassid), cur = semester(st.SemesterID);
        const semesterDetails = db.semesters.filter((s) => s.MyClassid === st.MyClassid).map((s) => ({
            semid: s.semid, semName: s.semName,
            getSubjectLink: 'v1/subjects?student_id=' + encodeURIComponent(st.StudentId) + '&class_id='
                + encodeURIComponent(st.MyClassid) + '&semester_id=' + encodeURIComponent(s.semid) }));
        return { status: 'true', data: { semesterDetails, CurrentSemesterID: cur.semid,
            MyClassid: c.MyClassid, MyClassName: c.MyClassName, CurrentSemesterName: cur.semName,
            StudentId: st.StudentId } };
    },
    '/v1/subjects': (q) => ({ status: 'true', data: { subjectDetails: db.subjects
        .filter((s) => s.semid === q.semester_id).map((s) => ({ subid: s.subid, subName: s.subName })) } }),
    '/v1/assignments': (q, st) => {
        const list = db.assignments.filter((a) => a.semid === q.semester_id && a.subid === q.subject_id);
        if (!list.length) return { status: 'false' };
        return { status: 'true', data: Object.assign(context(st, q), { AssignmentDetails: list.map((a) => ({
            path: a.path, assigndate: a.assigndate, submitdate: a.submitdate, Subject: subject(a.subid).subName })) }) };
    },
    // Createddate with a capital C: the key is ModelResources' field name.
    '/v1/eresources': (q, st) => {
        const list = db.eresources.filter((e) => e.semid === q.semester_id && e.subid === q.subject_id);
        if (!list.length) return { status: 'false' };
        return { status: 'true', data: Object.assign(context(st, q), { EresourceDetails: list.map((e) => ({
            path: e.path, Createddate: e.createddate, Subject: subject(e.subid).subName })) }) };
    },
    '/v1/results': (q, st) => ({ status: 'true', data: Object.assign(context(st, q), { MarksDetails: db.marks
        .filter((m) => m.StudentId === st.StudentId && m.semid === q.semester_id)
        .map((m) => ({ marks: String(m.marks), Subject: subject(m.subid).subName })) }) }),
    '/v1/attendance': (q, st) => {
        const rec = db.attendance.find((a) => a.StudentId === st.StudentId && a.semid === q.semester_id
            && a.subid === q.subject_id && sameDate(a.date, q.date));
        if (!rec) return { status: 'false' };
        return { status: 'true', data: Object.assign(context(st, q), { date: rec.date,
            SubjectName: subject(rec.subid).subName, Remarks: rec.Remarks }) };
    },
    '/v1/user/changepassword': (q, st) => {
        if (!st || st.password !== q.old_password) return { status: 'false', data: 'Old password is incorrect' };
        st.password = q.new_password;
        return { status: 'true', data: 'Password changed' };
    },
    '/v1/locations/updatelocation': (q, _, req) => {
        const st = db.students.find((s) => s.Rollno === req.headers.token);
        if (!st) return [401, 'false'];
        locations[st.StudentId] = { lat: q.lat, lng: q.lng };
        console.log('location of ' + st.StudentId + ': ' + q.lat + ',' + q.lng);
        return [200, 'true'];
    },
    '/v1/user/status': (q, st) => {
        statuses[st.StudentId] = q.status;
        console.log('status of ' + st.StudentId + ': ' + q.status);
        return { status: 'true' };
    },
    '/v1/requests/sendrequest': (q) => {
        requests.push({ send_to: q.send_to, message: q.message });
        console.log('request to ' + q.send_to + ': ' + q.message);
        return { response: { orderDetails: { orderinfo: { items: [] } } }, data: 'Request sent' };
    },
};
// These need a known student_id; an unknown one gets {status:"false"}.
const needStudent = ['/v1/user/details', '/v1/semesters', '/v1/subjects', '/v1/assignments',
    '/v1/eresources', '/v1/results', '/v1/attendance', '/v1/user/status'];

const server = http.createServer((req, res) => {
    const url = new URL(req.url, 'http://localhost');
    const q = Object.fromEntries(url.searchParams);
    const route = routes[url.pathname.replace(/\/+$/, '')];
    let status = 200, body;
    if (req.method !== 'GET' || !route) {
        status = 404; body = { status: 'false' };
    } else if (needStudent.includes(url.pathname.replace(/\/+$/, '')) && !student(q.student_id)) {
        body = { status: 'false' };
    } else {
        body = route(q, student(q.student_id), req);
    }
    if (Array.isArray(body)) {
        res.writeHead(body[0], { 'Content-Type': 'text/plain; charset=utf-8' });
        return res.end(body[1]);
    }
    res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
    res.end(JSON.stringify(body));
});

const port = Number(process.env.PORT) || 8000;
server.listen(port, '127.0.0.1', () => console.log('college server on http://127.0.0.1:' + port + '/'));
